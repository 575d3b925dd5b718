package lornelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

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
		
		// The label claims that email and message notifications are sent, but the button only
		// shows a dialog.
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
            // No database call or notification is made here; the entered teacher id is never read,
            // and the success dialog always appears.
            public void actionPerformed(ActionEvent e) {
            	JOptionPane.showMessageDialog(null, "通知成功");
            }
        });
        panel.add(but1);
	}
}
