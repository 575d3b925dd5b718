/*
 * Checks a guiding teacher's account and password against tb_jk1_user rows with type 1 and yields
 * the matching row's id. setAdmin must be called before JudgeAdmin, which reads the stored
 * GuidTeacher.
 */
package system;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class GuidTeacherLogin {
	
	GuidTeacher guidTeacher;
	void setAdmin(GuidTeacher guidTeacher) {
		this.guidTeacher=guidTeacher;
	}

	private String driver = "com.mysql.cj.jdbc.Driver";
	private String url = ResourceBundle.getBundle("xm1").getString("url");
	private String user = ResourceBundle.getBundle("xm1").getString("user");
	private String password = ResourceBundle.getBundle("xm1").getString("password");

	/**
	 * Returns the id of the first matching row, or 0 when nothing matches; database errors are
	 * thrown.
	 */
	public int login(GuidTeacher guidTeacher) throws SQLException, ClassNotFoundException {
		int id=0;
		String sql = "select * from tb_jk1_user where userid=? and password=? and type=1";
		Class.forName(driver);

		Connection conn = DriverManager.getConnection(url, user, password);

		PreparedStatement ps = conn.prepareStatement(sql);

		ps.setString(1, guidTeacher.getID());
		ps.setString(2, guidTeacher.getPassword());
		

		ResultSet rs = ps.executeQuery();

		if (rs.next()) {
			id=rs.getInt("id");
		}
		rs.close();
		ps.close();
		conn.close();
		return id;
	}

	/**
	 * Both branches return the same value, and success only adds a console message. Any exception
	 * also gives 0, so callers cannot tell bad credentials from a failed connection.
	 */
	int JudgeAdmin() {
		int login=0;
		try {

			login = login(guidTeacher);
			boolean isLogin;
			if (login!=0)
				isLogin = true;
			else
				isLogin = false;
			if (isLogin == true) {

				System.out.println("登录成功");
				return login;
			} else {
				return login;
			}
		} catch (Exception e) {
			return 0;
		}
	}
}
