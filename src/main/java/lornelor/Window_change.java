/*
 * Builds a form for editing a student's tutor choice: adviser id, student id and
 * self-introduction. Pressing the button opens a connection and calls Do_SQL.change_by_num, which
 * finds the row by the student id. It then shows an error dialog if no row changed or the update
 * failed, or a summary dialog on success.
 */
package lornelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import util.MySQL;

public class Window_change {
	public void change_index() {
		JFrame window = new JFrame("修改选择信息");
		window.setSize(600,300);
		JPanel panel = new JPanel();
		place(panel,window);
		window.getContentPane().add(panel);
		window.setVisible(true);
		window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}
	
	public void place(JPanel panel,JFrame window) {
		panel.setLayout(null);
		final JLabel bel = new JLabel("请在下方修改信息(仅在导师确认前修改有效)");
		bel.setBounds(150, 1, 350, 25);
		panel.add(bel);
		final JLabel bel0 = new JLabel("导师id:");
		final JLabel bel1 = new JLabel("学生id:");
		final JLabel bel2 = new JLabel("自我介绍:");
		bel0.setBounds(1, 25, 250, 25);
		bel1.setBounds(1, 50, 250, 25);
		bel2.setBounds(1, 75, 250, 25);
		panel.add(bel0);
		panel.add(bel1);
		panel.add(bel2);
		
		final JTextField text0 = new JTextField();
		final JTextField text1 = new JTextField();
		final JTextField text2 = new JTextField();
		text0.setBounds(250, 25, 150, 25);
		text1.setBounds(250, 50, 150, 25);
		text2.setBounds(250, 75, 150, 25);
		panel.add(text0);
		panel.add(text1);
		panel.add(text2);
		
		//修改按钮
		JButton but1 = new JButton("change!");
		// The button sits at y=175, below the three fields at y=25, 50 and 75, inside the 600x300
		// window.
		but1.setBounds(400, 175, 120, 25);
		but1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            
            	String guide_adviser_id = text0.getText();
            	String stu_id = text1.getText();
            	String stu_self_introduce = text2.getText();
            	String mes = "";
                Connection conn = new MySQL().con;
                Do_SQL sql_result = new Do_SQL();
                //这个函数执行修改操作
                if (!sql_result.change_by_num(conn, guide_adviser_id,stu_id, stu_self_introduce)) {
                	JOptionPane.showMessageDialog(panel, "修改失败!","Error",JOptionPane.ERROR_MESSAGE);
                	return;
                }
                // The student id appears twice because it is both the key and the value written.
                // For example, adviser 7, student 3 and text "hi" give a message naming student 3
                // under teacher 7 with note hi.
                mes = String.format("学生id:%s 的信息已经更新到老师id:%s 学生id:%s 留言:%s",stu_id,guide_adviser_id,stu_id, stu_self_introduce);
                JOptionPane.showMessageDialog(panel, mes,"Finished",JOptionPane.WARNING_MESSAGE);

            }
        });
        panel.add(but1);
	}
}
