/*
 * Registers a guide-teacher account. The package-private setters fill the form values first;
 * JudgeRegister then checks that the two passwords match, looks up the userid in tb_jk1_user, and
 * inserts a row with type 1 only when none exists. Connection settings come from the xm1 resource
 * bundle, read once per instance as its fields initialise, and outcomes are shown in dialogs as
 * well as returned.
 */
package system;

import java.awt.Font;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public class CheckGuidTeacherRegister {
	String name;
	String realName;
	String ID;
	String password;
	String confirmpassword;
	private String driver="com.mysql.cj.jdbc.Driver";
	/**
	 * getBundle throws MissingResourceException if xm1 or a key is absent, so construction itself
	 * fails then.
	 */
	private  String url=ResourceBundle.getBundle("xm1").getString("url");
	private String user=ResourceBundle.getBundle("xm1").getString("user");
	private String sqlpassword=ResourceBundle.getBundle("xm1").getString("password");

	void setID(String ID) {
		this.ID = ID;
	}

	void setRealName(String realName) {
		this.realName = realName;
	}

	void setName(String name) {
		this.name = name;
	}

	void setPassword(String password) {
		this.password = password;
	}

	void setconfirmpasswd(String confirmpassword) {
		this.confirmpassword = confirmpassword;
	}

	// 两次密码一致且账号未被注册时，添加一个指导教师用户(type=1)
	public boolean JudgeRegister() throws SQLException, ClassNotFoundException {
		// This sets the message font for every later JOptionPane in the application, not only
		// these dialogs.
		UIManager.put("OptionPane.messageFont", new FontUIResource(new Font("黑体", Font.PLAIN, 16)));
		// password must be set before the call; a null confirmpassword simply fails the
		// comparison.
		if (!password.equals(confirmpassword)) {
			JOptionPane.showMessageDialog(null, "两次输入的密码不一致", "注册失败", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		Class.forName(driver);
		Connection conn = DriverManager.getConnection(url, user, sqlpassword);
		try {
			PreparedStatement ps = conn.prepareStatement("select * from tb_jk1_user where userid=?");
			ps.setString(1, ID);
			ResultSet rs = ps.executeQuery();
			// Any existing row with this userid stops registration, whatever its type.
			if (rs.next()) {
				JOptionPane.showMessageDialog(null, "该账号已存在", "注册失败", JOptionPane.WARNING_MESSAGE);
				return false;
			}
			ps = conn.prepareStatement("insert into tb_jk1_user (userid, realname, name, password, type) values (?,?,?,?,1)");
			ps.setString(1, ID);
			ps.setString(2, realName);
			ps.setString(3, name);
			ps.setString(4, password);
			ps.executeUpdate();
		} finally {
			// The finally closes the connection both on the duplicate return and after the insert.
			conn.close();
		}
		JOptionPane.showMessageDialog(null, "注册成功", "注册成功", JOptionPane.INFORMATION_MESSAGE);
		return true;
	}
}
