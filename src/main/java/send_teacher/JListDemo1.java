/*
 * Lets an administrator pick one or more teachers and a semester, then inserts one
 * tb_jk1_instructor1 row per chosen teacher with inst_confirm 0, the two notice flags and the
 * notice text. Teachers and semesters are loaded once, when the window is built, through
 * TeacherDaoImpl and SemesterImpl, so later table changes show only in a newly opened window. The
 * semester combo box holds names only, so the semesters list stays in scope for the send button to
 * map the selected index back to an id.
 */
package send_teacher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import dao.SemesterImpl;
import dao.TeacherDaoImpl;

import pojo.Semester;
import pojo.Teacher;

import util.JDBCUtils;

/**
 * 指导老师设置：管理员从列表中选出本学期的指导老师，每位选中的老师写入一行tb_jk1_instructor1，
 * 等待老师在“指导老师确认”中确认。
 */
public class JListDemo1 extends JFrame {

	public JListDemo1(int managerId) {
		// The manager id is used only in the title.
		super("指导老师设置（管理员" + managerId + "）");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(150, 150, 520, 360);
		JPanel panel = new JPanel();
		panel.setLayout(null);
		setContentPane(panel);

		JLabel lbTeacher = new JLabel("选择指导老师：");
		lbTeacher.setBounds(20, 10, 120, 25);
		panel.add(lbTeacher);
		ArrayList<Teacher> teachers = new TeacherDaoImpl().getTeacherList();
		JList<Teacher> teacherList = new JList<>(teachers.toArray(new Teacher[0]));
		// Each teacher shows as "id name". The label is opaque only when selected, so the
		// selection background paints only behind selected rows.
		teacherList.setCellRenderer((list, teacher, index, selected, focus) -> {
			JLabel label = new JLabel(teacher.getTeacher_id() + " " + teacher.getTeacher_name());
			label.setOpaque(selected);
			label.setBackground(list.getSelectionBackground());
			return label;
		});
		JScrollPane scrollPane = new JScrollPane(teacherList);
		scrollPane.setBounds(20, 40, 200, 230);
		panel.add(scrollPane);

		JLabel lbSemester = new JLabel("学期：");
		lbSemester.setBounds(240, 40, 60, 25);
		panel.add(lbSemester);
		ArrayList<Semester> semesters = new SemesterImpl().querryAllData();
		// Items are added in the order of semesters, which keeps combo index i pointing at
		// semesters.get(i).
		JComboBox<String> semester = new JComboBox<>();
		for (Semester s : semesters) {
			semester.addItem(s.getSemester_name());
		}
		semester.setBounds(300, 40, 180, 25);
		panel.add(semester);

		JCheckBox email = new JCheckBox("邮件通知");
		email.setBounds(240, 80, 100, 25);
		panel.add(email);
		JCheckBox message = new JCheckBox("短信通知");
		message.setBounds(350, 80, 100, 25);
		panel.add(message);

		JLabel lbContent = new JLabel("通知内容：");
		lbContent.setBounds(240, 120, 80, 25);
		panel.add(lbContent);
		JTextField content = new JTextField();
		content.setBounds(240, 150, 240, 25);
		panel.add(content);

		JButton send = new JButton("设置并通知");
		send.setBounds(300, 240, 120, 30);
		send.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				List<Teacher> chosen = teacherList.getSelectedValuesList();
				// Nothing is written without at least one teacher and a semester; getSelectedIndex
				// is -1 when the combo box is empty or has no selection.
				if (chosen.isEmpty() || semester.getSelectedIndex() < 0) {
					JOptionPane.showMessageDialog(JListDemo1.this, "请选择指导老师和学期");
					return;
				}
				// Example: choosing the second semester gives index 1 and the id of
				// semesters.get(1), bound as a string such as "2".
				String semesterId = String.valueOf(semesters.get(semester.getSelectedIndex()).getSemester_id());
				String sql = "insert into tb_jk1_instructor1(semester_id,teacher_id,email,message,inst_confirm,content) values(?,?,?,?,0,?)";
				Connection conn = null;
				PreparedStatement ps = null;
				try {
					conn = JDBCUtils.getConnection();
					ps = conn.prepareStatement(sql);
					// One prepared statement is reused. All five parameters are set again for each
					// teacher, so every row gets that teacher's id with the same semester, flags
					// and text.
					for (Teacher teacher : chosen) {
						ps.setString(1, semesterId);
						ps.setLong(2, teacher.getTeacher_id());
						// Ticked boxes store 1 and clear ones 0; with only the text-message box
						// ticked, the row holds email 0 and message 1.
						ps.setInt(3, email.isSelected() ? 1 : 0);
						ps.setInt(4, message.isSelected() ? 1 : 0);
						ps.setString(5, content.getText());
						ps.executeUpdate();
					}
					// This is reached only after every insert ran, so the count equals the number
					// of selected teachers.
					JOptionPane.showMessageDialog(JListDemo1.this, "已设置" + chosen.size() + "位指导老师");
				} catch (ClassNotFoundException | SQLException ex) {
					ex.printStackTrace();
					// Under the connection's default auto-commit, rows inserted before a failure
					// remain while the dialog reports failure.
					JOptionPane.showMessageDialog(JListDemo1.this, "设置失败");
				} finally {
					// The two-argument release closes the statement and then the connection; there
					// is no result set here.
					JDBCUtils.release(ps, conn);
				}
			}
		});
		panel.add(send);
	}
}
