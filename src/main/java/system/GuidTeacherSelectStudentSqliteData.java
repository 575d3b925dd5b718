package system;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Loads the given teacher's applications with is_check = 0 into six-column table data.
 */
public class GuidTeacherSelectStudentSqliteData {
	private String driver = "com.mysql.cj.jdbc.Driver";
	private String url = ResourceBundle.getBundle("xm1").getString("url");
	private String user = ResourceBundle.getBundle("xm1").getString("user");
	private String password = ResourceBundle.getBundle("xm1").getString("password");
	
	public Vector rowData;
	public Vector columnName;	
		// 得到data
		  public void mainjj(int thisGuidTeacherId) {
//			初始化原始数据
			 rowData = new Vector();
	     try {
	           Class.forName(driver);
	           Connection conn = DriverManager.getConnection(url, user, password);
	           conn.setAutoCommit(false);//关闭自动提交

	               String sql = "SELECT tb_jk1_student.*,tb_jk1_stu_guidteacher1.* FROM tb_jk1_student INNER JOIN tb_jk1_stu_guidteacher1 on tb_jk1_student.id=tb_jk1_stu_guidteacher1.stu_id "
	               		+ "WHERE tb_jk1_stu_guidteacher1.is_check = 0 AND tb_jk1_stu_guidteacher1.guidteacher_id = ?";
	            PreparedStatement ps = conn.prepareStatement(sql); 
	            // The teacher id is bound as parameter 1 of the prepared query, not concatenated
	            // into the SQL.
	            ps.setInt(1,thisGuidTeacherId);
	            ResultSet rs = ps.executeQuery(); //执行sql，得到结果集
	            ResultSetMetaData data = rs.getMetaData();
	            columnName = new Vector();
	            columnName.add("表id");
	            columnName.add("学生姓名");
	            columnName.add("学生学号");
	            columnName.add("学生学院");
	            columnName.add("学生专业");
	            columnName.add("学生班级");
	           while (rs.next()) {	  	        	   
	             Vector line1=new Vector();
	             // Indexes are 1-based positions in the joined result, with student columns first
	             // and then stu_guidteacher1 columns. 11 is 表id, read by position since both
	             // tables name their key id; 3, 4, 7, 8 and 9 are name, number, college, major
	             // and class. Reordering either table's columns shifts them.
	             line1.add(rs.getString(11));
	             line1.add(rs.getString(data.getColumnName(3)));
	             line1.add(rs.getString(data.getColumnName(4)));
	             line1.add(rs.getString(data.getColumnName(7)));
	             line1.add(rs.getString(data.getColumnName(8)));
	             line1.add(rs.getString(data.getColumnName(9)));
	             rowData.add(line1);
	             }
		rs.close(); //关闭结果集
		conn.close(); //关闭连接
	} catch (Exception e) {
	     System.out.println("失败");
	     System.err.println(e.getClass().getName() + ": " + e.getMessage());
	    // Any failure is shown to the user.
	    JOptionPane.showMessageDialog(null, "读取学生申请失败: " + e.getMessage());
	}

}
}
