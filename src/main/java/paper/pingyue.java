/*
 * Opens the reviewer window. At construction it reads the whole papers table over a direct JDBC
 * connection into a JTable and then closes that connection, so the grid is a snapshot that uploads
 * do not refresh. The download button looks up rows by the file name typed in the text field and
 * writes each row's fileContent into the working directory. The upload button reads that named
 * file from the same directory, deletes rows with the same Upload_filename and inserts a new one.
 * Both buttons open their own MySQL helper connection per click and pass the name through
 * resolveInside first.
 */
package paper;

import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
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
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import util.MySQL;

public class pingyue extends JFrame {
	private JTextField textField;
	public pingyue() throws Exception {
	  // The window actually shown is this local frame; the pingyue object itself is never made
	  // visible.
	  final JFrame f=new JFrame("评阅教师界面");
	  f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
     f.addWindowListener(new WindowAdapter(){
	  public void windowClosing(WindowEvent e){
	  }
	 });
	 String className = "com.mysql.cj.jdbc.Driver";
	 Class.forName(className);
	 String address = "jdbc:mysql://localhost:3306/jk1_1?serverTimezone=UTC";
	 String dataBaseName = "root";  //数据库的用户名
	 String dataBasePwd = "";  //数据库的密码
	 Connection connection = DriverManager.getConnection(address,dataBaseName,dataBasePwd);
	 Statement sta = connection.createStatement();
	 String sqlstr = "select count(*) from tb_jk1_papers3";
	 ResultSet res = sta.executeQuery(sqlstr);

	 res.next();
	 // The row count is read once, when the window is built. It sizes the table array and is the
	 // value of StuId and PapertypeID of every later upload from this window.
	 int RowNum = res.getInt(1);
	 // A second query on the same statement replaces res; column names come from its metadata, and
	 // each row's values are copied into info before the connection closes.
	 sqlstr = "select * from tb_jk1_papers3";
	 res = sta.executeQuery(sqlstr);

	 ResultSetMetaData rsmd = res.getMetaData();
	 int ColNum = rsmd.getColumnCount();
	 String names[] = new String[ColNum];
	 for(int i=1; i<=ColNum; i++) names[i-1] = rsmd.getColumnName(i);

	 Object info[][] = new Object[RowNum][];
	 for(int i=0; res.next(); i++){
	  info[i] = new Object[ColNum];
	  for(int j=1; j<=ColNum; j++) info[i][j-1] = res.getObject(j);
	 }
	 connection.close();
	 JTable table = new JTable(info,names);
	 table.addMouseListener(new MouseAdapter(){
	  public void mouseClicked(MouseEvent e){
		   System.out.println("ok");
	  }
	 });
	 table.setPreferredScrollableViewportSize(new Dimension(850,300));
	 JScrollPane scrollPane = new JScrollPane(table);
	 final Container cont=f.getContentPane();
	  f.getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
	  cont.add(scrollPane);
	  JButton btnNewButton = new JButton("下   载");
	  // The listener reads textField when clicked, so it can be registered before textField is
	  // created further down.
	  btnNewButton.addMouseListener(new MouseAdapter() {
	   @Override
	   public void mouseClicked(MouseEvent e) {
	    MySQL sql = new MySQL();
	    if(!sql.connectionOK){
	     JOptionPane.showMessageDialog(cont,"数据库连接错误");
	     sql.close();
	     return;
	    }
		   String path="d:\\0Java\\";
	   String str=textField.getText();
	    String filename=str;
	    String filename1=str;
	    try {
	     //查询数据库中的对应信息
	     PreparedStatement query = sql.con.prepareStatement("select * from tb_jk1_papers3 where Upload_filename=?");
	     query.setString(1, filename);
	     ResultSet rs = query.executeQuery();
	     // One file is written per matching row, each to the same target name; with no matching
	     // row, nothing is written and no dialog appears.
	     while (rs.next()) {
	     BufferedOutputStream bufferedOutputStream = null;
	     BufferedInputStream bufferedInputStream = null;
	     //获取文件输入流
	     bufferedInputStream = new BufferedInputStream(rs.getBinaryStream("fileContent"));

	     //获取文件输出流
	     bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(resolveInside(path, filename1)));
	     //生成文件
	     byte[] buffer = new byte[1024];
	     int len = 0;
	     // read returns -1 at end of stream, which ends the loop; each pass writes only the len
	     // bytes just read.
	     while ((len = (bufferedInputStream.read(buffer))) > 0) {
	      bufferedOutputStream.write(buffer, 0, len);
	     }
	     //关闭文件流
	     bufferedOutputStream.close();
	     bufferedInputStream.close();
	     JOptionPane.showMessageDialog(cont,"完成");    
	     }
	    } catch (Exception ex) {
	    	System.out.println(ex.getMessage());
	    	JOptionPane.showMessageDialog(cont,"下载失败: "+ex.getMessage());
	    }
	    sql.close();
	   }
	  });
	  textField = new JTextField();

	  f.getContentPane().add(textField);
	  textField.setColumns(10);

	  f.getContentPane().add(btnNewButton);
	  JButton btnNewButton_1 = new JButton("上   传");
	  btnNewButton_1.addMouseListener(new MouseAdapter() {
	   @Override
	   public void mouseClicked(MouseEvent e) {
	   }
	  });
	  btnNewButton_1.addActionListener(new ActionListener() {
	   public void actionPerformed(ActionEvent e) {
	    MySQL sql = new MySQL();
	    if(!sql.connectionOK){
	     JOptionPane.showMessageDialog(cont,"数据库连接错误");
	     sql.close();
	     return;
	    }
	    try {
		     String path="D:\\0Java\\";
		    String str=textField.getText();
		    String Upload_filename=str;
		    String Local_filename=Upload_filename;
		    FileInputStream in = new FileInputStream(resolveInside(path, Upload_filename));
		    // 先删除同名的旧记录; the delete and the insert commit together, and closing the
		    // connection after a failure rolls the delete back.
		    sql.con.setAutoCommit(false);
		    PreparedStatement stmt1=sql.con.prepareStatement("delete from tb_jk1_papers3 where Upload_filename=?");
		    stmt1.setString(1, str);
		    stmt1.executeUpdate();
		    // The next ID is one above the largest stored one, or 1 for an empty table. It is read
		    // after the delete, so if the replaced row held the largest ID, the new row takes that
		    // same value.
		    ResultSet next = sql.con.createStatement().executeQuery("select ifnull(max(ID),0)+1 from tb_jk1_papers3");
		    next.next();
		    // Parameters 1 to 15 fill, in order, ID, StuId, PapertypeID, Upload_filename,
		    // Local_filename, zd_mark, up_time, uper_ID, email_zd, message_zd, email_py,
		    // message_py, email_stu, message_stu and filecontent; the other five columns are set
		    // to null in the SQL.
		    PreparedStatement ps = sql.con.prepareStatement("insert into tb_jk1_papers3(ID,StuId,PapertypeID,Upload_filename,Local_filename,zd_mark,zd_advice,py_advice,up_time,uper_ID,email_zd,message_zd,content_zd,email_py,message_py,content_py,email_stu,message_stu,content_stu,filecontent) values(?,?,?,?,?,?,null,null,?,?,?,?,null,?,?,null,?,?,null,?)");
		    // ID follows the highest stored one. StuId and PapertypeID come from the count taken at
		    // start-up: 5 rows at open gives 6, which does not change while the window stays open.
		    ps.setInt(1, next.getInt(1));
		    ps.setInt(2, RowNum+1);
		    ps.setInt(3, RowNum+1);
		    ps.setString(4, Upload_filename);
		    ps.setString(5, Local_filename);
		    ps.setInt(6,0); 
		    //保存java.sql类型date
		    ps.setDate(7, new Date(new java.util.Date().getTime()));    
		    // Here uper_ID, email_zd and message_zd get 2, email_py and message_py get 0, and
		    // email_stu and message_stu get 2.
		    ps.setInt(8, 2);
		    ps.setInt(9, 2);
		    ps.setInt(10, 2);
		    ps.setInt(11,0); 
		    ps.setInt(12,0); 
		    ps.setInt(13, 2);
		    ps.setInt(14, 2);
		    // The file is streamed into filecontent with the byte count that available() reports
		    // for the just-opened stream.
		    ps.setBinaryStream(15, in ,in.available());
		    
		    int x=ps.executeUpdate();

		    sql.con.commit();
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
      f.setBounds(300,300,900,450);
	  f.setVisible(true);
	}
	private static File resolveInside(String base, String name) throws IOException
	{
		// Both paths are made canonical, so ".." parts and links are resolved before the check.
		// For example, base d:\0Java\ with a.doc gives d:\0Java\a.doc and passes, while ..\b.doc
		// gives d:\b.doc and is rejected; an empty name resolves to the directory itself and is
		// rejected too. Path.startsWith compares whole name elements, so a sibling such as 0Java2
		// does not pass.
		File dir = new File(base).getCanonicalFile();
		File target = new File(dir, name).getCanonicalFile();
		if (target.equals(dir) || !target.toPath().startsWith(dir.toPath())) {
			throw new IOException("无效的文件名: " + name);
		}
		return target;
	}
	public int xia() throws Exception
	{
		    // Opens the D: drive root in the desktop's file browser and always returns 0;
		    // Desktop.getDesktop throws when the platform has no desktop support.
		    File  f1;  
			f1 = new File("D:\\");//创建文件File对象
			Desktop.getDesktop().open(f1);
		return 0;
	}

	 public static void main(String[] args) throws Exception {
	  new pingyue();
	 }
	}
