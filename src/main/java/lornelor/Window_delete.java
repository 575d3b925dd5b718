/*
 * Builds a window where the logged-in student enters the id of a chosen teacher and presses Send.
 * The handler sets email_notice_guide_teacher to 1 on the tutor_stu row that matches both
 * UserService.Stu_id and the typed teacher id. It uses its own MySQL connection, closes it after
 * the update, and then shows a dialog.
 */
package lornelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import relation.UserService;

import util.MySQL;

public class Window_delete {
	public void delete_index() {
		//初始化窗口,名称可能要改
		JFrame window = new JFrame("通知教师");
		window.setSize(450,200);
		//用面板
		JPanel panel = new JPanel();
		place(panel,window);
		window.getContentPane().add(panel);
		window.setVisible(true);
		window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}
	
	public static void place(JPanel panel,JFrame window) {
		panel.setLayout(null);
		
		// Sending records the e-mail notice on the logged-in student's choice of that teacher.
		final JLabel bel1 = new JLabel("请在下方填写已选择教师，我们会自动用邮件和信息通知教师");
		final JLabel bel3 = new JLabel("请输入你选择的教师id：");
		bel1.setBounds(50, 1, 350, 25);
		bel3.setBounds(1, 50, 150, 25);
		panel.add(bel1);
		panel.add(bel3);
		
		final JTextField text1 = new JTextField();
		text1.setBounds(150, 50, 150, 25);
		panel.add(text1);
		
		JButton but1 = new JButton("Send!");
		but1.setBounds(300, 50, 120, 25);
		but1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	MySQL sql = new MySQL();
            	try {
            		PreparedStatement stmt = sql.con.prepareStatement("update tb_jk1_tutor_stu1 set email_notice_guide_teacher=1 where stu_id=? and guide_adviser_id=?");
            		// The student id comes from the static UserService.Stu_id, so login must set
            		// it before this button is used. It is bound as an int, while the teacher id
            		// stays text.
            		stmt.setInt(1, UserService.Stu_id);
            		stmt.setString(2, text1.getText());
            		// The count of updated rows is ignored, so a teacher id with no matching
            		// choice changes nothing and still reaches the dialog below.
            		stmt.executeUpdate();
            	} catch (SQLException ex) {
            		ex.printStackTrace();
            	}
            	// close is called after the catch block, so it runs whether or not the update
            	// threw a SQLException.
            	sql.close();
            	JOptionPane.showMessageDialog(null, "通知成功");
            }
        });
        panel.add(but1);
	}
}
