/*
 * Builds the student's guide-teacher choice window. Two text fields and a checkbox feed the choose
 * button, which writes the choice through Do_SQL on a one-off MySQL connection; three other
 * buttons open Window_Search, Window_change and Window_delete. The student id comes from the
 * static UserService.Stu_id, so it must be set before the choose button is pressed.
 */
package lornelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import relation.UserService;

import util.MySQL;

//学生选择指导教师的主窗口
public class Window_Index extends JFrame {
	public Window_Index() {
		super("学生选择指导教师");
		setSize(600,300);
		JPanel panel = new JPanel();
		// place fills the panel with fixed-bound components before the panel goes into the content
		// pane.
		place(panel);
		getContentPane().add(panel);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	public void place(JPanel panel) {
		// With a null layout every component needs setBounds; a component added without bounds
		// keeps a zero size and does not show.
		panel.setLayout(null);
		final JLabel bel = new JLabel("请先按学期查询，再填写所选的选择编号");
		bel.setBounds(150, 1, 350, 25);
		panel.add(bel);
		final JLabel bel0 = new JLabel("导师id(选择编号):");
		final JLabel bel1 = new JLabel("自我介绍:");
		bel0.setBounds(1, 25, 250, 25);
		bel1.setBounds(1, 50, 250, 25);
		panel.add(bel0);
		panel.add(bel1);

		// text0 takes the chosen teacher id and text1 the self-introduction; both go to Do_SQL.add
		// as typed.
		final JTextField text0 = new JTextField();
		final JTextField text1 = new JTextField();
		text0.setBounds(250, 25, 150, 25);
		text1.setBounds(250, 50, 150, 25);
		panel.add(text0);
		panel.add(text1);
		final JCheckBox email = new JCheckBox("邮件通知导师");
		email.setBounds(250, 75, 150, 25);
		panel.add(email);

		//选择按钮，学生id是登录的学生
		JButton but0 = new JButton("choose!");
		but0.setBounds(400, 100, 120, 25);
		but0.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// The same string is both passed to the write and shown in the confirmation.
            	String stu = String.valueOf(UserService.Stu_id);
                MySQL sql = new MySQL();
                // The checkbox becomes 1 when ticked and 0 otherwise, the same flag form
                // JListDemo1 writes for its notice choices.
                new Do_SQL().add(sql.con, text0.getText(), stu, text1.getText(), email.isSelected() ? 1 : 0);
                // Each click opens its own connection and closes it right after the write.
                sql.close();
                // Example: with Stu_id 20010 and 10011 typed, the dialog reads "学生id:20010
                // 已选择导师id:10011".
                String mes = String.format("学生id:%s 已选择导师id:%s",stu,text0.getText());
                JOptionPane.showMessageDialog(panel, mes,"Finished",JOptionPane.WARNING_MESSAGE);
            }
        });
        panel.add(but0);

		JButton but1 = new JButton("Search");
		but1.setBounds(1, 175, 120, 25);
		but1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	new Window_Search().search_index();
            }
        });
        panel.add(but1);

		JButton but2 = new JButton("change");
		but2.setBounds(200, 175, 120, 25);
		but2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	new Window_change().change_index();
            }
        });
        panel.add(but2);

		JButton but3 = new JButton("通知教师");
		but3.setBounds(400, 175, 120, 25);
		but3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	new Window_delete().delete_index();
            }
        });
        panel.add(but3);
	}
}
