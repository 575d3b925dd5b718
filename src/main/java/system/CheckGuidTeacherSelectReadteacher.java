/*
 * Writes a review-teacher id into one row of tb_jk1_stu_guidteacher1, found by that row's id,
 * using connection settings from the xm1 resource bundle.
 */
package system;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class CheckGuidTeacherSelectReadteacher {
	protected String idString;
	String name;
	String realName;
	String ID;
	String password;
	String confirmpassword;
	private String driver="com.mysql.cj.jdbc.Driver";
	private  String url=ResourceBundle.getBundle("xm1").getString("url");
	private String user=ResourceBundle.getBundle("xm1").getString("user");
	private String sqlpassword=ResourceBundle.getBundle("xm1").getString("password");
	private String guidTeacherName;
	/**
	 * Returns false only when preparing or running the update throws SQLException. A table_id that
	 * matches no row still returns true, since the update count is not checked. Driver-loading and
	 * connection failures are thrown to the caller.
	 */
	public boolean toSelect(String read_teacher_id,String table_id) throws SQLException, ClassNotFoundException{
		
		String sql="UPDATE tb_jk1_stu_guidteacher1 SET read_teacher_id = ? WHERE id = ?";
		
		Class.forName(driver);
		Connection conn=DriverManager.getConnection(url,user,sqlpassword);
		try {
			PreparedStatement ps=conn.prepareStatement(sql);
			ps.setString(1, read_teacher_id);
			ps.setString(2, table_id);
			ps.executeUpdate();
		} catch (SQLException e) {
			System.out.println("操作失败o(╥﹏╥)");
			e.printStackTrace();
			return false;
		}
		finally {
			conn.close();
		}
		return true;
	}
}
