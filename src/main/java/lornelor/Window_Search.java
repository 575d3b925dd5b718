/*
 * Builds a small window where the user types a semester id and presses Search. The button handler
 * opens a database connection, runs Do_SQL.search_name with the typed text and hands the rows to
 * Result.show, which opens a separate table window. The panel uses a null layout, so every
 * component sits at fixed pixel bounds.
 */
package lornelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import util.MySQL;

public class Window_Search {
	public void search_index() {
		//初始化窗口,名称可能要改
		JFrame window = new JFrame("选课信息查询");
		window.setSize(450,200);
		//用面板
		JPanel panel = new JPanel();
		place(panel,window);
		window.getContentPane().add(panel);
		window.setVisible(true);
		// DISPOSE_ON_CLOSE frees only this window instead of ending the program.
		window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}
	
	public static void place(JPanel panel,JFrame window) {
		panel.setLayout(null);
		
		final JLabel bel1 = new JLabel("欢迎在下方进行查询: ");
		final JLabel bel2 = new JLabel("按学期查询: ");
		bel1.setBounds(120, 1, 350, 25);
		bel2.setBounds(1, 25, 175, 25);
		panel.add(bel1);
		panel.add(bel2);
		
		final JTextField text1 = new JTextField();
		text1.setBounds(175, 25, 150, 25);
		panel.add(text1);
		
		JButton but1 = new JButton("Search");
		but1.setBounds(325, 25, 75, 25);
		but1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	Result result = new Result();
                // A new MySQL connection is made on each click. The query runs on the Swing event
                // thread, so this window waits until the result table has been built.
                Connection conn = new MySQL().con;
                Do_SQL sql_result = new Do_SQL();
                Object[][] stu_infor = sql_result.search_name(conn, text1.getText());
                result.show(stu_infor);
            }
        });
        panel.add(but1);
	}
}
