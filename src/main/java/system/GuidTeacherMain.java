/*
 * Builds the guiding-teacher main menu for one teacher id. It looks up the teacher's name through
 * GetGuidTeacherInfo for the welcome label, then shows four buttons. Only the student-application
 * and accepted-students buttons have listeners, and each opens its window with the same teacher
 * id. A failure in the name lookup is thrown out of the constructor before any window is shown.
 */
package system;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class GuidTeacherMain extends JFrame{

	private JPanel contentPane;
	

	GuidTeacherMain(int guidteacherId) throws ClassNotFoundException, SQLException {
		init(guidteacherId);
	}

	public void init(int guidteacherId) throws ClassNotFoundException, SQLException {
		// 初始化

		JFrame frame = new JFrame("指导教师端");
		setAlwaysOnTop(true);
		frame.getContentPane().setLayout(null);
		
		GetGuidTeacherInfo getGuidTeacherInfo = new GetGuidTeacherInfo();
		
		// ClassNotFoundException and SQLException from this lookup propagate through init and the
		// constructor to the caller.
		String guidTeacherNameString = getGuidTeacherInfo.getGuidTeacherName(guidteacherId);

		JLabel lblNewLabel = new JLabel("论文管理系统");
		lblNewLabel.setBounds(14, 0, 174, 44);
		// Replaces the placeholder text; a name too long for the 174-pixel width is cut off with
		// an ellipsis.
		lblNewLabel.setText("欢迎您，"+guidTeacherNameString);
		lblNewLabel.setFont(new Font("黑体",Font.ITALIC, 18));
		frame.getContentPane().add(lblNewLabel);
		
		JLabel lblNewLabel_1 = new JLabel("Version 1.0");
		lblNewLabel_1.setBounds(584, 470, 118, 42);
		lblNewLabel_1.setFont(new Font("黑体", Font.ITALIC, 19));
		frame.getContentPane().add(lblNewLabel_1);
		
		JButton btnNewButton = new JButton("确认成为指导教师");
		btnNewButton.setFont(new Font("黑体", Font.PLAIN, 18));
		btnNewButton.setBounds(258, 142, 180, 57);
		frame.getContentPane().add(btnNewButton);
		
		JButton btnNewButton_1 = new JButton("学生申请列表");
		btnNewButton_1.setFont(new Font("黑体", Font.PLAIN, 18));
		btnNewButton_1.setBounds(258, 227, 180, 57);
		btnNewButton_1.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// guidteacherId is captured by the listener, so every click opens a new window for
				// the same teacher.
				new GuidTeacherSelectStudent(guidteacherId);
			}
		});
		frame.getContentPane().add(btnNewButton_1);
		
		JButton btnNewButton_2 = new JButton("已选学生");
		btnNewButton_2.setFont(new Font("黑体", Font.PLAIN, 18));
		btnNewButton_2.setBounds(258, 311, 180, 57);
		btnNewButton_2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				new GuidTeacherIsSelectedStudent(guidteacherId);
			}
		});
		frame.getContentPane().add(btnNewButton_2);
		
		JButton btnNewButton_3 = new JButton("评阅论文");
		btnNewButton_3.setFont(new Font("黑体", Font.PLAIN, 18));
		btnNewButton_3.setBounds(258, 395, 180, 57);
		frame.getContentPane().add(btnNewButton_3);
		
		JLabel lblNewLabel_2 = new JLabel("请选择您要进行的操作");
		lblNewLabel_2.setFont(new Font("黑体", Font.PLAIN, 24));
		lblNewLabel_2.setBounds(225, 57, 247, 44);
		frame.getContentPane().add(lblNewLabel_2);
		
					// 设置大小
				frame.setBounds(600, 300, 734, 572);
				frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				frame.setVisible(true);
	}


	
	/**
	 * Takes an int rather than String[], so the JVM cannot start the program here; it only builds
	 * the window for the given id.
	 */
	public static void main(int guidteacherId) throws ClassNotFoundException, SQLException {
		new GuidTeacherMain(guidteacherId);
	}
}
