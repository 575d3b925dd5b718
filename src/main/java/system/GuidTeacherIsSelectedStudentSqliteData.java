/*
 * Loads the rows for the accepted-students table. Each row joins a tb_jk1_student row to a
 * tb_jk1_stu_guidteacher1 row with is_check = 1 for the given teacher, and adds a value from the
 * review teacher's tb_jk1_user row. Results land in the public rowData and columnName vectors,
 * which the caller reads after mainjj returns.
 */
package system;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

public class GuidTeacherIsSelectedStudentSqliteData {
	private String driver = "com.mysql.cj.jdbc.Driver";
	private String url = ResourceBundle.getBundle("xm1").getString("url");
	private String user = ResourceBundle.getBundle("xm1").getString("user");
	private String password = ResourceBundle.getBundle("xm1").getString("password");

	// 用于二维表格内容
	public Vector rowData;
	// 用于表格列名
	public Vector columnName;

	public void mainjj(int thisGuidTeacherId) {
		// rowData is reset before the try, but columnName is only assigned once the query has run,
		// so a failure before that point leaves it null, which the caller treats as no data.
		rowData = new Vector();
		try {

			Class.forName(driver);
			Connection conn = DriverManager.getConnection(url, user, password);
			conn.setAutoCommit(false);

			String sql = "SELECT tb_jk1_student.*,tb_jk1_stu_guidteacher1.* "
					+ "FROM tb_jk1_student INNER JOIN tb_jk1_stu_guidteacher1 on tb_jk1_student.id=tb_jk1_stu_guidteacher1.stu_id "
					+ " WHERE tb_jk1_stu_guidteacher1.is_check = 1 "
					+ "AND tb_jk1_stu_guidteacher1.guidteacher_id = ?";

			PreparedStatement ps = conn.prepareStatement(sql);
			ps.setInt(1, thisGuidTeacherId);
			ResultSet rs = ps.executeQuery();

			ResultSetMetaData data = rs.getMetaData();
			columnName = new Vector();
			columnName.add("表id");
			columnName.add("学生姓名");
			columnName.add("学生学号");
			columnName.add("学生学院");
			columnName.add("学生专业");
			columnName.add("学生班级");
			columnName.add("评阅教师");

			while (rs.next()) {
				// Columns are counted across the join with the student table first, so positions
				// 22 and 11 shift if either table's columns change.
				String readId = rs.getString(data.getColumnName(22));
				String sql1 = "SELECT * FROM tb_jk1_user WHERE id = ?";
				PreparedStatement ps1 = conn.prepareStatement(sql1);
				ps1.setString(1, readId);
				ResultSet rs1 = ps1.executeQuery();
				ResultSetMetaData data1 = rs1.getMetaData();
				Vector line1 = new Vector();
				// Read by position because a lookup by name returns the first column with that
				// name, so a name shared by both tables would give the student table's column.
				line1.add(rs.getString(11));
				line1.add(rs.getString(data.getColumnName(3)));
				line1.add(rs.getString(data.getColumnName(4)));
				line1.add(rs.getString(data.getColumnName(7)));
				line1.add(rs.getString(data.getColumnName(8)));
				line1.add(rs.getString(data.getColumnName(9)));
				// If no user matches, the row stays six long, and the table model pads it to seven
				// with an empty cell.
				while (rs1.next()) {
					line1.add(rs1.getString(data1.getColumnName(3)));
				}
				rowData.add(line1);
			}

			rs.close();

			conn.close();
		} catch (Exception e) {
			System.out.println("失败");
			System.err.println(e.getClass().getName() + ": " + e.getMessage());
			JOptionPane.showMessageDialog(null, "读取已选学生失败: " + e.getMessage());
		}

	}
}
