/*
 * Builds the start menu of the paper system: a separate JFrame holding five section buttons, a
 * title label and a version label, all placed by absolute bounds. Only the guidance-teacher button
 * is wired up. Clicking it hides the menu and opens GuidTeacherLoginRegister. The MainView
 * instance is never itself shown.
 */
package system;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MainView extends JFrame {
	private JPanel contentPane;

	/**
	 * Create the frame.
	 */
	public MainView() {
		this.init();
	}
	public void init() {
		// The menu shown is this local frame, not this MainView; setAlwaysOnTop below applies to
		// the MainView object, which never becomes visible.
		JFrame frame = new JFrame("论文管理系统");
		frame.getContentPane().setLayout(null);
		this.setAlwaysOnTop(true);
		
		JButton btnNewButton_1 = new JButton("学生板块");
		btnNewButton_1.setFont(new Font("黑体", Font.PLAIN, 20));
		btnNewButton_1.setBounds(207, 81, 184, 47);
		frame.getContentPane().add(btnNewButton_1);
		
		JButton btnNewButton_1_1 = new JButton("教学秘书板块");
		btnNewButton_1_1.setFont(new Font("黑体", Font.PLAIN, 20));
		btnNewButton_1_1.setBounds(207, 141, 184, 47);
		frame.getContentPane().add(btnNewButton_1_1);
		
		JButton btnNewButton_1_2 = new JButton("指导教师板块");
		btnNewButton_1_2.setFont(new Font("黑体", Font.PLAIN, 20));
		btnNewButton_1_2.setBounds(207, 201, 184, 47);
		// This is the only button with a listener; clicking the other four does nothing.
		btnNewButton_1_2.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
          	  // The menu is hidden, not disposed, so it stays alive behind the login window.
          	  frame.setVisible(false);
          	  new GuidTeacherLoginRegister();
            }
        });
		frame.getContentPane().add(btnNewButton_1_2);
		
		JButton btnNewButton_1_3 = new JButton("评阅教师板块");
		btnNewButton_1_3.setFont(new Font("黑体", Font.PLAIN, 20));
		btnNewButton_1_3.setBounds(207, 261, 184, 47);
		frame.getContentPane().add(btnNewButton_1_3);
		
		JButton btnNewButton_1_3_1 = new JButton("统计板块");
		btnNewButton_1_3_1.setFont(new Font("黑体", Font.PLAIN, 20));
		btnNewButton_1_3_1.setBounds(207, 321, 184, 47);
		frame.getContentPane().add(btnNewButton_1_3_1);
		
		JLabel lblNewLabel = new JLabel("论文管理系统");
		lblNewLabel.setFont(new Font("隶书", Font.PLAIN, 22));
		lblNewLabel.setBounds(25, 13, 223, 44);
		frame.getContentPane().add(lblNewLabel);
		
		JLabel lblNewLabel_1 = new JLabel("Version 1.0");
		lblNewLabel_1.setFont(new Font("黑体", Font.ITALIC, 19));
		lblNewLabel_1.setBounds(484, 350, 118, 42);
		frame.getContentPane().add(lblNewLabel_1);
		
		frame.setBounds(635, 300, 622, 440);
		// Closing the menu disposes only this frame and does not end the application by itself.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setVisible(true);
	}
	public static void main(String[] args) {
		new MainView();
	}
}
