/*
 * Builds a single-window upload form. The constructor takes the table's row count over a
 * short-lived JDBC connection, then lays out a label, a name field and a pink upload button. Each
 * click opens a MySQL helper connection, reads the named file from the working directory through
 * resolveInside and inserts it as a new row, closing the helper afterwards.
 */
package paper;

import java.awt.Color;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import util.MySQL;

/**
 * Student upload window. It shows only a file-name field and an upload button. The row count is
 * read once, and each upload stores it plus one as StuId and PapertypeID.
 */
public class student_1 extends JFrame {
	private JTextField textField;

	public student_1() throws Exception {
		// Only this local frame is shown; the student_1 object itself stays hidden.
		JFrame f = new JFrame("学生上传");
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			}
		});
		String className = "com.mysql.cj.jdbc.Driver";
		Class.forName(className);
		String address = "jdbc:mysql://localhost:3306/jk1_1?serverTimezone=UTC";

		String dataBaseName = "root"; // 数据库的用户名
		String dataBasePwd = ""; // 数据库的密码
		Connection connection = DriverManager.getConnection(address, dataBaseName, dataBasePwd);
		Statement sta = connection.createStatement();
		String sqlstr = "select count(*) from tb_jk1_papers3";
		ResultSet res = sta.executeQuery(sqlstr);

		res.next();
		// The count is taken once. Every upload from this window uses RowNum+1 for StuId and
		// PapertypeID.
		int RowNum = res.getInt(1);
		sqlstr = "select * from tb_jk1_papers3";
		res = sta.executeQuery(sqlstr);
		ResultSetMetaData rsmd = res.getMetaData();
		rsmd.getColumnCount();
		connection.close();
		final Container cont=f.getContentPane();
		  // FlowLayout centres the three components left to right and wraps them into rows within
		  // the 300-wide window.
		  f.getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		  JLabel lblNewLabel = new JLabel("请输入文件名：");
		  lblNewLabel.setFont(new Font("宋体", Font.PLAIN, 21));
		  f.getContentPane().add(lblNewLabel);
		  textField = new JTextField();

		  textField.setFont(new Font("宋体", Font.PLAIN, 34));
		  f.getContentPane().add(textField);
		  textField.setColumns(10);

		  JButton btnNewButton_1 = new JButton("上   传");
		  btnNewButton_1.setBackground(Color.PINK);
		  btnNewButton_1.setFont(new Font("宋体", Font.PLAIN, 37));
		  btnNewButton_1.addMouseListener(new MouseAdapter() {
		   @Override
		   public void mouseClicked(MouseEvent e) {
		   }
		  });
		  btnNewButton_1.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
		    MySQL sql = new MySQL();
		    // When the helper reports no connection, it is closed and the click ends without
		    // touching the file.
		    if(!sql.connectionOK){
		     JOptionPane.showMessageDialog(cont,"数据库连接错误");
		     sql.close();
		     return;
		    }
		    try {
			     String path="D:\\0java\\";
			    String str=textField.getText();
			    String Upload_filename=str;
			    String Local_filename=Upload_filename;
			    // The name must resolve to a file inside the base directory; otherwise
			    // resolveInside throws and the catch shows the message.
			    FileInputStream in = new FileInputStream(resolveInside(path, Upload_filename));
			    // Nothing with the same name is removed first, so each upload adds its own row, with
			    // the ID after the highest stored one.
			    ResultSet next = sql.con.createStatement().executeQuery("select ifnull(max(ID),0)+1 from tb_jk1_papers3");
			    next.next();
			    // Same column order as the reviewer window's insert: parameters 1 to 15 fill ID
			    // through filecontent, and the five content and advice columns are null.
			    PreparedStatement ps = sql.con.prepareStatement("insert into tb_jk1_papers3(ID,StuId,PapertypeID,Upload_filename,Local_filename,zd_mark,zd_advice,py_advice,up_time,uper_ID,email_zd,message_zd,content_zd,email_py,message_py,content_py,email_stu,message_stu,content_stu,filecontent) values(?,?,?,?,?,?,null,null,?,?,?,?,null,?,?,null,?,?,null,?)");
			    ps.setInt(1, next.getInt(1));
			    ps.setInt(2, RowNum+1);
			    ps.setInt(3, RowNum+1);
			    ps.setString(4, Upload_filename);
			    ps.setString(5, Local_filename);
			    ps.setInt(6,0); 
			    //保存java.sql类型date
			    ps.setDate(7, new Date(new java.util.Date().getTime()));    
			    // From 8 to 14, uper_ID, email_zd, message_zd, email_py and message_py get 2,
			    // while email_stu and message_stu get 0.
			    ps.setInt(8, 2);
			    ps.setInt(9, 2);
			    ps.setInt(10, 2);
			    ps.setInt(11,2); 
			    ps.setInt(12,2); 
			    ps.setInt(13, 0);
			    ps.setInt(14, 0);
			    ps.setBinaryStream(15, in ,in.available());
			    
			    int x=ps.executeUpdate();

			    if(x>0) JOptionPane.showMessageDialog(cont,"上传成功");
			    in.close();
			    } catch (Exception e1) {
			    	System.out.println(e1.getMessage());
			    	JOptionPane.showMessageDialog(cont,"上传失败: "+e1.getMessage());
				}
			    sql.close();
		   }
		  });
		  f.getContentPane().add(btnNewButton_1);
		f.pack();
		f.setBounds(300,300,300,250);
		f.setVisible(true);
	}
	private static File resolveInside(String base, String name) throws IOException
	{
		// Canonical paths resolve ".." and links first; a name that lands outside the base
		// directory or on the directory itself, such as ..\x or an empty name, throws IOException.
		File dir = new File(base).getCanonicalFile();
		File target = new File(dir, name).getCanonicalFile();
		if (target.equals(dir) || !target.toPath().startsWith(dir.toPath())) {
			throw new IOException("无效的文件名: " + name);
		}
		return target;
	}
	public int xia() throws Exception
	{
		    // Opens the D: drive root with the desktop file browser and returns 0.
		    File  f1;  
			f1 = new File("D:\\");//创建文件File对象
			Desktop.getDesktop().open(f1);
		return 0;
	}

	 public static void main(String[] args) throws Exception {
	  new student_1();
	 }
	}
