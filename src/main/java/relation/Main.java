/*
 * Builds the login window and passes the entered account and password to UserService.login when
 * the button is clicked. The constructor places labels, two input fields and the button at fixed
 * pixel positions. The click handler reads both fields, runs the login and then disposes this
 * window. Any exception is printed and shown in an error dialog, and the window stays open.
 */
package relation;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class Main extends JFrame {

	private JPanel contentPane;
	private JPasswordField pwd;
	private JTextField user;
	private final ButtonGroup buttonGroup = new ButtonGroup();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Creates and shows the frame on the Swing event dispatch thread, where Swing components
		// are meant to be built.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Main frame = new Main();
					frame.setVisible(true);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public Main() {
		// Closing the window releases it without calling System.exit, so windows opened later by
		// the login keep running.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 450, 348);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(248, 248, 255));
		contentPane.setToolTipText("");
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// 界面布局
		contentPane.setLayout(null);
		// 登录 按钮
		JButton enter = new JButton("登录");
		enter.setForeground(Color.BLACK);
		enter.setBackground(new Color(192, 192, 192));
		enter.setFont(new Font("宋体", Font.PLAIN, 30));
		// With the null layout these bounds are absolute pixels inside the 450 by 348 frame, so
		// moving a control means editing its numbers by hand.
		enter.setBounds(87, 185, 235, 38);
		contentPane.add(enter);

		// 密码
		pwd = new JPasswordField();
		pwd.setBounds(187, 125, 135, 30);
		contentPane.add(pwd);
		// 用户名
		user = new JTextField();
		user.setBounds(187, 62, 135, 30);
		contentPane.add(user);
		user.setColumns(10);
		// 用户名
		JLabel usename = new JLabel("账 号");
		usename.setForeground(Color.BLACK);
		usename.setHorizontalAlignment(SwingConstants.CENTER);
		usename.setFont(new Font("宋体", Font.PLAIN, 26));
		usename.setBounds(87, 62, 81, 30);
		contentPane.add(usename);
		// 密码
		JLabel password = new JLabel("密 码");
		password.setForeground(Color.BLACK);
		password.setHorizontalAlignment(SwingConstants.CENTER);
		password.setFont(new Font("宋体", Font.PLAIN, 26));
		password.setBounds(83, 125, 81, 30);
		contentPane.add(password);

		JLabel lblNewLabel = new JLabel("学  生：20010 123456");
		lblNewLabel.setFont(new Font("宋体", Font.PLAIN, 16));
		lblNewLabel.setBounds(140, 235, 200, 25);
		contentPane.add(lblNewLabel);

		JLabel lblNewLabel_1 = new JLabel("教  师：10010 123456");
		lblNewLabel_1.setFont(new Font("宋体", Font.PLAIN, 16));
		lblNewLabel_1.setBounds(140, 260, 200, 25);
		contentPane.add(lblNewLabel_1);

		JLabel lblNewLabel_2 = new JLabel("管理员：30010 123456");
		lblNewLabel_2.setFont(new Font("宋体", Font.PLAIN, 16));
		lblNewLabel_2.setBounds(140, 283, 200, 25);
		contentPane.add(lblNewLabel_2);

		// A mouse listener rather than an action listener, so the login runs on a mouse click
		// only; activating the button from the keyboard does not trigger it.
		enter.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				try {
					String user_id = user.getText();
					String pwd_id = pwd.getText();
					UserService us = new UserService();
					us.login(user_id, pwd_id);
					// Reached whenever login returns, whether or not the account matched; on a
					// failed match login has already opened a fresh login window, so this closes
					// the old one.
					dispose();
				} catch (Exception e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(null, "登录失败: " + e1.getMessage(), "错误", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}
}
