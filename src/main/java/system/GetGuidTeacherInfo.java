/*
 * Looks up a guide teacher's real name in tb_jk1_user by the numeric id column, using connection
 * settings read from the xm1 bundle.
 */
package system;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class GetGuidTeacherInfo {
	private String driver = "com.mysql.cj.jdbc.Driver";
	private String url = ResourceBundle.getBundle("xm1").getString("url");
	private String user = ResourceBundle.getBundle("xm1").getString("user");
	private String password = ResourceBundle.getBundle("xm1").getString("password");

	// 按用户表id取指导教师的真实姓名
	public String getGuidTeacherName(int guidTeacherId) throws ClassNotFoundException, SQLException {
		// Stays empty when no row matches, so callers get "" rather than null for an unknown id.
		String name = "";
		// Matches the id column, not the userid column that registration checks.
		String sql = "select realname from tb_jk1_user where id=?";
		Class.forName(driver);
		Connection conn = DriverManager.getConnection(url, user, password);
		PreparedStatement ps = conn.prepareStatement(sql);
		ps.setInt(1, guidTeacherId);
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			name = rs.getString("realname");
		}
		rs.close();
		ps.close();
		conn.close();
		return name;
	}
}
