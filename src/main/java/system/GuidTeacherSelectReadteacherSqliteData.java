/*
 * Loads each user that has a teacher row from the MySQL database named in the xm1 resource bundle,
 * and shapes the result into the row and column Vectors a JTable takes. Connection settings are
 * read when the object is created, so a missing bundle or key fails the constructor, not mainjj.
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

public class GuidTeacherSelectReadteacherSqliteData {
	private String driver = "com.mysql.cj.jdbc.Driver";
	private String url = ResourceBundle.getBundle("xm1").getString("url");
	private String user = ResourceBundle.getBundle("xm1").getString("user");
	private String password = ResourceBundle.getBundle("xm1").getString("password");
	
	public Vector rowData;
	public Vector columnName;	
		// 得到data
		  public void mainjj() {
//			初始化原始数据
			 rowData = new Vector();
	     try {
	           Class.forName(driver);
	           Connection conn = DriverManager.getConnection(url, user, password);
	           conn.setAutoCommit(false);//关闭自动提交

	               String sql = "SELECT tb_jk1_user.*,tb_jk1_teacher.* FROM tb_jk1_user INNER JOIN tb_jk1_teacher on tb_jk1_user.id=tb_jk1_teacher.user_id";
	            PreparedStatement ps = conn.prepareStatement(sql); 
	            ResultSet rs = ps.executeQuery(); //执行sql，得到结果集
	            ResultSetMetaData data = rs.getMetaData();
	            // columnName is created only after the query has run, so an earlier failure leaves
	            // it null, which callers treat as a failed load; rowData starts empty on every
	            // call.
	            columnName = new Vector();
	            columnName.add("表id");
	            columnName.add("教师姓名");
	           while (rs.next()) {	  	        	   
	             Vector line1=new Vector();
	             // Values are fetched by the labels found at positions 9 and 3 of the join; JDBC
	             // returns the first column carrying a given label, so a label that repeats
	             // earlier in the join resolves to that earlier column.
	             line1.add(rs.getString(data.getColumnName(9)));
	             line1.add(rs.getString(data.getColumnName(3)));
	             rowData.add(line1);
	             }
		rs.close(); //关闭结果集
		conn.close(); //关闭连接
	} catch (Exception e) {
	     System.out.println("失败");
	     System.err.println(e.getClass().getName() + ": " + e.getMessage());
	    // Any failure here, whether driver, connection or query, is shown to the user.
	    JOptionPane.showMessageDialog(null, "读取教师失败: " + e.getMessage());
	}

}
}
