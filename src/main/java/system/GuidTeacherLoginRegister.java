/*
 * Shows the guiding-teacher login window with account and password fields and login and register
 * buttons. Login hands the input to GuidTeacherLogin.JudgeAdmin. A non-zero id opens
 * GuidTeacherMain for that teacher and hides the login window, while 0 shows an error and clears
 * both fields. Register hides the window and opens GuidTeacherRegister. init builds and shows its
 * own JFrame, so this object is never displayed itself.
 */
package system;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.plaf.FontUIResource;

@SuppressWarnings("serial")
public class GuidTeacherLoginRegister extends JFrame {

	GuidTeacherLoginRegister() {
		init();
	}

	public void init() {
		// 初始化

		JFrame frame = new JFrame("登录");
		// With no layout manager, each component is placed by its own setBounds call.
		frame.getContentPane().setLayout(null);

		// 账号标签
		JLabel nameStr = new JLabel("账号:");
		nameStr.setBounds(171, 95, 100, 25);
		nameStr.setFont(new Font("黑体", Font.PLAIN, 17));
		frame.getContentPane().add(nameStr);
		// 密码标签
		JLabel passwordStr = new JLabel("密码:");
		passwordStr.setBounds(171, 151, 100, 25);
		passwordStr.setFont(new Font("黑体", Font.PLAIN, 17));
		frame.getContentPane().add(passwordStr);

		// 用户输入框
		JTextField userID = new JTextField();
		userID.setBounds(232, 96, 150, 25);
		frame.getContentPane().add(userID);

		// 密码输入框
		JPasswordField password = new JPasswordField();
		password.setBounds(232, 152, 150, 25);
		frame.getContentPane().add(password);

		// 登录按钮
		JButton buttonlogin = new JButton("登录");
		buttonlogin.setBounds(193, 214, 70, 25);
		buttonlogin.setFont(new Font("黑体", Font.PLAIN, 17));
		frame.getContentPane().add(buttonlogin);

		// 注册按钮
		JButton buttonregister = new JButton("注册");
		buttonregister.setBounds(300, 214, 70, 25);
		buttonregister.setFont(new Font("黑体", Font.PLAIN, 17));
		frame.getContentPane().add(buttonregister);

		// 设置大小
		frame.setBounds(600, 300, 609, 359);
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.setVisible(true);

		// 添加监听器

		buttonlogin.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// 获取输入框用户名密码
				String ID = userID.getText();
				// getPassword returns a char array, which is turned into a String for the
				// GuidTeacher setter.
				String passwd = new String(password.getPassword());

				// 登录
				GuidTeacher guidTeacher = new GuidTeacher();
				guidTeacher.setID(ID);
				guidTeacher.setPassword(passwd);
				GuidTeacherLogin login = new GuidTeacherLogin();
				login.setAdmin(guidTeacher);
				// 0 means a wrong account or password, or a failure inside JudgeAdmin.
				int loginSign = login.JudgeAdmin();

				if (loginSign == 0) {
					// Sets the message font for all later option panes in the application.
					UIManager.put("OptionPane.messageFont",new FontUIResource(new Font("黑体", Font.PLAIN, 16)));
					JOptionPane.showMessageDialog(null, "账号或密码错误", "账号或密码错误", JOptionPane.WARNING_MESSAGE);
					password.setText("");
					userID.setText("");

				} else {
					UIManager.put("OptionPane.messageFont",new FontUIResource(new Font("黑体", Font.PLAIN, 16)));
					JOptionPane.showMessageDialog(null, "登陆成功", "登陆成功", JOptionPane.INFORMATION_MESSAGE);
					try {
						new GuidTeacherMain(loginSign);
					} catch (ClassNotFoundException | SQLException e1) {
						e1.printStackTrace();
						// The login window stays, so the user can try again.
						JOptionPane.showMessageDialog(null, "打开主界面失败: " + e1.getMessage());
						return;
					}
					// Reached only after GuidTeacherMain was built without throwing; the window is
					// hidden, not disposed.
					frame.setVisible(false);
				}
			}
		});

		buttonregister.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The login window is only hidden here and is not reopened from this handler.
				frame.setVisible(false);
				new GuidTeacherRegister();
			}
		});

	}

	public static void main(String[] args) {
		new GuidTeacherLoginRegister();

	}

}
