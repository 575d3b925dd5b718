/*
 * Review window for a single paper id. Two buttons write a mark of 1 or 2 through
 * jiekou.updateMark and then rebuild the list in pingyue. A download button copies the filecontent
 * column of rows whose Upload_filename equals the typed name into a file under a fixed directory.
 * ID is set once in the constructor and captured by all the listeners. pingyue.updateTable works
 * on pingyue's static table, so a pingyue window must already exist before a mark button is
 * pressed.
 */
package test;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import util.MySQL;

@SuppressWarnings("hiding")
public class neirong extends JFrame {

    private static final long serialVersionUID = 1L;

    private JPanel contentPane;
    private long ID = -1L;
    private JTextField textField;


    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    // Opened with id -1, so the mark buttons then update rows with ID=-1.
                    neirong frame = new neirong(-1);
                    frame.setVisible(true);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public neirong(final long ID) {
        super("王明,李华");
        this.ID = ID;
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setBounds(100, 100, 450, 300);
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        contentPane.setLayout(null);

        // 通过按钮：评分置为1并刷新表格
        JButton btn1 = new JButton("通过");
        btn1.setFont(new Font("宋体", Font.PLAIN, 20));
        btn1.setBounds(22, 230, 104, 23);
        contentPane.add(btn1);
        btn1.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                       // updateMark returns 0 both when it fails and when no row has this id, so
                       // either case shows the failure dialog; the table is refreshed in every
                       // case.
                       if (new jiekou().updateMark(ID, 1) == 0) {
                           JOptionPane.showMessageDialog(contentPane, "修改失败");
                       }
                       pingyue.updateTable();
            }
        });
        // 添加一个新的按钮，功能：不合格
        JButton btn3 = new JButton("不通过");
        btn3.setFont(new Font("宋体", Font.PLAIN, 20));
        btn3.setBounds(313, 230, 97, 23);
        contentPane.add(btn3);
        btn3.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                System.out.println("k:"+ID);
                // Same flow as the pass button, but it writes mark 2 instead of 1.
                if (new jiekou().updateMark(ID, 2) == 0) {
                    JOptionPane.showMessageDialog(contentPane, "修改失败");
                }
            	pingyue.updateTable();
            }
        });


        // 下载按钮：按输入的文件名从数据库取出文件内容并保存到本地
        JButton btn2 = new JButton("下载");
        btn2.setFont(new Font("宋体", Font.PLAIN, 20));
        btn2.setBounds(169, 230, 97, 23);
        contentPane.add(btn2);
        // mouseClicked responds only to mouse clicks, so activating the button from the keyboard
        // does not start a download.
        btn2.addMouseListener(new MouseAdapter() {
        	public void mouseClicked(MouseEvent e) {//鼠标监听器，监听点击事件
				//需要用到的变量
				MySQL sql = new MySQL();
				// If the helper reports no connection, it is closed and the download stops before
				// any query runs.
				if(!sql.connectionOK) { //数据库连接错误
					JOptionPane.showMessageDialog(contentPane, "数据库连接错误");
					sql.close();
					return;
					}
				String path = "d:\\0java\\"; //地址
				// For example, typing 2.txt makes the target d:\0java\2.txt and matches rows whose
				// Upload_filename is 2.txt.
				String filename = textField.getText();//设置存入的文件名，需要输入，比如2.txt
				String filename1=filename;//设置在d盘的名称
				// 转义反斜杠和单引号，防止SQL注入
				String escapedName = filename.replace("\\", "\\\\").replace("'", "''");


				// The escaped name goes inside a quoted literal. For example, O'x becomes O''x, so
				// the quote cannot end the literal early.
				String sqlString	=	"select * from tb_jk1_papers1 where Upload_filename='"+escapedName+"'";
		        java.sql.ResultSet rs = sql.executeQuery(sqlString);
   				try {
   					Path basePath = Paths.get(path).toAbsolutePath().normalize();
   					Path targetPath = basePath.resolve(filename1).normalize();
   					boolean insideBase = targetPath.startsWith(basePath) && !targetPath.equals(basePath);
   					if (!insideBase) {
   						JOptionPane.showMessageDialog(contentPane, "文件名无效");
   					}
   					// All matching rows are written to the same target path, so with several
   					// matches only the last content remains, and the completion dialog appears
   					// once per row.
   					while(insideBase && rs.next()){
     					BufferedOutputStream bufferedOutputStream = null;
    					BufferedInputStream bufferedInputStream = null;
    					bufferedInputStream = new BufferedInputStream(rs.getBinaryStream("filecontent"));

    					bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetPath.toFile()));
     					byte[] buffer = new byte[1024];
    					int len = 0;
    					// Copies 1024-byte chunks until read returns -1 at the end of the stream;
    					// the loop also stops on 0.
    					while ((len = bufferedInputStream.read(buffer)) > 0) {
      				bufferedOutputStream.write(buffer, 0, len);
     				}
    					bufferedOutputStream.close();
    					bufferedInputStream.close();
    					JOptionPane.showMessageDialog(contentPane,"完成");
   					}

   				}
   				catch (Exception e2) {
    				System.out.println(e2.getMessage());
    				JOptionPane.showMessageDialog(contentPane, "下载失败: " + e2.getMessage());
   				}
   				// Reached after success and after a caught failure, so the helper is closed on
   				// both paths.
   				sql.close();
        	}

        });

        // This second setBounds replaces the first, so the button ends up at x 161 with width 120.
        btn2.setBounds(161, 230, 120, 23);
        contentPane.add(btn2);

        JTextArea textArea = new JTextArea();
        textArea.setBounds(10, 10, 405, 176);
        contentPane.add(textArea);

        textField = new JTextField();
        textField.setBounds(231, 196, 148, 21);
        contentPane.add(textField);
        textField.setColumns(10);

        // No listener is attached; the button only acts as a caption beside the text field.
        JButton btnNewButton = new JButton("输入下载名称(2.txt)");
        btnNewButton.setBounds(40, 197, 158, 23);
        contentPane.add(btnNewButton);
    }


}
