/*
 * Shows a small window for one paper, picked by the ID given to the constructor. Two buttons set
 * that paper's zd_mark to 1 or 2 through jiekou and then rebuild the shared table in pingyue. A
 * download button takes a file name from the text field, selects rows of tb_jk1_papers2 whose
 * Upload_filename equals it, and copies each row's filecontent bytes into a file of that name
 * under d:\0java. A failed mark update or download is reported in a dialog.
 */
package test1;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import util.MySQL;

public class neirong extends JFrame {
    private static final long serialVersionUID = 1L;
    private JPanel contentPane;
    /**
     * Key of the paper the mark buttons update; main passes -1.
     */
    private long ID;
    private JTextField textField;

    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    // Opens the window with ID -1, so a mark click changes only a row whose ID is
                    // -1.
                    neirong frame = new neirong(-1);
                    frame.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public neirong(long ID) {
        super("指导论文");//窗口标题
        this.ID = ID;
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setBounds(100, 100, 450, 300);
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        contentPane.setLayout(null);

        JButton btn1 = new JButton("通过");
        btn1.setForeground(new Color(0, 255, 0));
        btn1.setFont(new Font("宋体", Font.BOLD, 20));
        btn1.setBounds(77, 143, 104, 23);
        contentPane.add(btn1);
        btn1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A zero row count means no row had this ID or the update failed; the table is
                // refreshed either way.
                if (new jiekou().updateMark(ID,1) == 0) {//mark 改变
                    JOptionPane.showMessageDialog(contentPane, "修改失败");
                }
                // Needs a pingyue window already built, since updateTable works on its static
                // table.
                pingyue.updateTable();
            }
        });

        JButton btn3 = new JButton("不通过");
        btn3.setForeground(new Color(255, 0, 0));
        btn3.setFont(new Font("宋体", Font.BOLD, 20));
        btn3.setBounds(243, 143, 97, 23);
        contentPane.add(btn3);
        btn3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                System.out.println("k:"+ID);
                // Same flow as the first button, but it writes mark 2.
                if (new jiekou().updateMark(ID,2) == 0) {
                    JOptionPane.showMessageDialog(contentPane, "修改失败");
                }
                pingyue.updateTable();
            }
        });

        JButton btn2 = new JButton("下载");
        btn2.setForeground(new Color(0, 139, 139));
        btn2.setFont(new Font("宋体", Font.PLAIN, 20));
        btn2.setBounds(295, 230, 120, 25);
        contentPane.add(btn2);
        btn2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                MySQL sql = new MySQL();
                // connectionOK is checked before any query; when it is false the helper is closed
                // and nothing else runs.
                if (!sql.connectionOK) {
                    JOptionPane.showMessageDialog(contentPane, "数据库连接错误");
                    sql.close();
                    return;
                }
                String path = "d:\\0java\\";
                String filename, filename1;
                String str = textField.getText();
                filename = filename1 = str;
                // escape the name before putting it into the query literal
                String escaped = filename.replace("\\", "\\\\").replace("'", "''");
                // With input a'b.txt the literal becomes 'a''b.txt', so the quote stays part of
                // the name.
                String sqlString = "select * from tb_jk1_papers2 where Upload_filename='" + escaped + "'";
                ResultSet rs = sql.executeQuery(sqlString);
                try {
                    // Both paths are made canonical so that .. parts and links are resolved before
                    // the containment check.
                    File baseDir = new File(path).getCanonicalFile();
                    File target = new File(baseDir, filename1).getCanonicalFile();
                    // For input ..\x.txt the target resolves to d:\x.txt, which is outside
                    // baseDir, so it is rejected; an empty name resolves to baseDir itself and is
                    // rejected too.
                    if (!target.toPath().startsWith(baseDir.toPath()) || target.equals(baseDir)) {
                        throw new IOException("invalid file name: " + filename1);
                    }
                    // Each matching row overwrites the same target file, so with several matches
                    // the last row's bytes remain and the done dialog shows once per row.
                    while (rs.next()) {
                        BufferedOutputStream bufferedOutputStream = null;
                        BufferedInputStream bufferedInputStream = null;
                        bufferedInputStream = new BufferedInputStream(rs.getBinaryStream("filecontent"));
                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(target));
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends
                        // the loop.
                        while ((len = bufferedInputStream.read(buffer)) > 0) {
                            bufferedOutputStream.write(buffer, 0, len);
                        }
                        bufferedOutputStream.close();
                        bufferedInputStream.close();
                        JOptionPane.showMessageDialog(contentPane, "完成");
                    }
                } catch (Exception e2) {
                    // Any failure, including the invalid-name IOException, prints its message and
                    // tells the user.
                    System.out.println(e2.getMessage());
                    JOptionPane.showMessageDialog(contentPane, "下载失败: " + e2.getMessage());
                }
                sql.close();
            }
        });
        btn2.setBounds(161, 230, 120, 23);
        contentPane.add(btn2);

        JTextArea textArea = new JTextArea();//输入框
        textArea.setBounds(10, 10, 405, 123);
        contentPane.add(textArea);

        // Kept as a field because the download listener, created earlier in the constructor, reads
        // it only at click time.
        textField = new JTextField();
        textField.setBackground(new Color(255, 255, 255));
        textField.setBounds(194, 190, 232, 30);
        contentPane.add(textField);
        textField.setColumns(10);

        // Acts as a label for the text field; no listener is attached.
        JButton btnNewButton = new JButton("输入下载论文名称(2.txt)");
        btnNewButton.setBackground(new Color(47, 79, 79));
        btnNewButton.setFont(new Font("宋体", Font.BOLD, 12));
        btnNewButton.setBounds(26, 189, 158, 30);
        contentPane.add(btnNewButton);
    }
}
