/*
 * Checks a login against the student, teacher and manager tables in that order and stops at the
 * first row matching both id and password. A match stores the parsed id in a static field shared
 * with the rest of the program and opens that role's window. No match shows an error and opens a
 * new login window.
 */
package relation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import util.JDBCUtils;

public class UserService {
	// 判断管理员、老师、学生
	public static int type = 0;

	// 学生登陆的id
	public static int Stu_id = 0;

	// 老师登陆的id
	public static int Tea_id = 0;

	// 管理员登陆的id
	public static int Man_id = 0;

	public void login(String uname, String pwd) throws Exception {
		// 建立连接
		Connection conn = JDBCUtils.getConnection();
		// 编写查询语句
		String sql1 = "select * from tb_jk1_student1 where stu_id=? and stu_password=?";
		String sql2 = "select * from tb_jk1_teacher1 where teacher_id=? and teacher_password=?";
		String sql3 = "select * from tb_jk1_manager1 where manager_id=? and manager_password=?";
		// 执行查询
		PreparedStatement stmt = conn.prepareStatement(sql1);
		stmt.setString(1, uname);
		stmt.setString(2, pwd);
		ResultSet rs1 = stmt.executeQuery();
		if (rs1.next()) {
			// uname matched a row, but Integer.parseInt still throws NumberFormatException for
			// non-digit text or values beyond the int range, and that exception propagates to the
			// caller.
			Stu_id = Integer.parseInt(uname);
			JOptionPane.showMessageDialog(null, "登录成功");
			student stu = new student();
			stu.setVisible(true);
		} else {
			// Closed before the variable is reused for the next query.
			stmt.close();
			stmt = conn.prepareStatement(sql2);
			stmt.setString(1, uname);
			stmt.setString(2, pwd);
			ResultSet rs2 = stmt.executeQuery();
			if (rs2.next()) {
				Tea_id = Integer.parseInt(uname);
				type = 1;
				JOptionPane.showMessageDialog(null, "登录成功");
				teacher tea = new teacher();
				tea.setVisible(true);
			} else {
				stmt.close();
				stmt = conn.prepareStatement(sql3);
				stmt.setString(1, uname);
				stmt.setString(2, pwd);
				ResultSet rs3 = stmt.executeQuery();
				if (rs3.next()) {
					Man_id = Integer.parseInt(uname);
					type = 2;
					JOptionPane.showMessageDialog(null, "登录成功");
					admin adm = new admin();
					adm.setVisible(true);
				} else {
					JOptionPane.showMessageDialog(null, "你输入的用户名或密码有误，请重新输入!", "错误", JOptionPane.ERROR_MESSAGE);
					Main en = new Main();
					en.setVisible(true);
				}
			}
		}
		conn.close();
		stmt.close();
	}
}
