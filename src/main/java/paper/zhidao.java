/*
 * Shows every row of the papers table in a Swing window and lets the user download or upload a
 * stored file by the name typed in the text box. The constructor reads the row count and all rows
 * over a direct JDBC connection, closes it, and builds the table from those values. Each button
 * click then opens its own MySQL helper connection and closes it when done. Both buttons read the
 * shared text field and pass the name through resolveInside, so files are only read from or
 * written into the 0Java folder on drive D.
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

public class zhidao extends JFrame {

	/**
	 * Read by both button handlers at click time; it is assigned further down, after the listeners
	 * are registered but before the frame is shown, so a click always finds it set.
	 */
	private JTextField textField;

	/**
	 * Any failure loading the driver or running the two initial queries propagates out before
	 * setVisible, so no window appears in that case.
	 */
	public zhidao() throws Exception {

		// All components go on this separate frame; the zhidao instance itself receives none of
		// them.
		JFrame frame = new JFrame("指导老师界面");

		// 关闭窗口时只释放该窗口
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
			}
		});
		// 1.加载数据库驱动
		String className = "com.mysql.cj.jdbc.Driver";
		// Loading the class registers the MySQL driver with DriverManager; a missing driver jar
		// fails here with ClassNotFoundException.
		Class.forName(className);
		// 2.加载数据库连接路径get
		String address = "jdbc:mysql://localhost:3306/jk1_1?" + "serverTimezone=UTC"; // 连接jk数据库

		// 3.加载登录账号和密码
		String dataBaseName = "root";
		String dataBasePwd = "";
		// 4.建立连接
		Connection connection = DriverManager.getConnection(address, dataBaseName, dataBasePwd);
		// 5.创建语句
		Statement sta = connection.createStatement();
		// 6.定义要执行的SQL语句
		String sqlstr = "select count(*) from tb_jk1_papers3";
		// 7.执行SQL语句，得到结果集
		ResultSet res = sta.executeQuery(sqlstr);
		// A count(*) query always yields exactly one row, so one next() is enough to read it.
		res.next();
		// Snapshot taken once when the window opens. Uploads below use it for StuId and PapertypeID,
		// so with 5 rows every upload writes 6 there until the window is reopened.
		int RowNum = res.getInt(1); // 读取行数

		sqlstr = "select * from tb_jk1_papers3";
		res = sta.executeQuery(sqlstr);
		// 读取列名称
		ResultSetMetaData rsmd = res.getMetaData();
		int ColNum = rsmd.getColumnCount();

		// Header names come from the result metadata, whose columns are 1-based, so column i lands
		// in names[i - 1].
		String[] names = new String[ColNum];
		for (int i = 1; i <= ColNum; i++) {
			names[i - 1]=rsmd.getColumnName(i);
		}
		// 读取数据
		Object[][] info = new Object[RowNum][];

		// One inner array of ColNum values is built per result row, again shifting the 1-based
		// column index down by one.
		for (int i = 0; res.next(); i++) {

			info[i] = new Object[ColNum];

			for (int j = 1; j <= ColNum; j++) {
				info[i][j - 1] = res.getObject(j);
			}

		}
		// The table keeps only the copied values, so the buttons below open their own connections
		// instead of reusing this one.
		connection.close();

		// Edits made in the table change only the in-memory array; nothing writes them back to the
		// database.
		JTable table = new JTable(info, names);
		// 为表格设置鼠标事件
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				System.out.println("ok");
			}
		});

		// 设置表格大小
		table.setPreferredScrollableViewportSize(new Dimension(850, 300));

		// 加入滚动条
		JScrollPane scrollPane = new JScrollPane(table);

		// 添加表格
		Container contentPane = frame.getContentPane();

		// FlowLayout places the table, text field, download button and upload button left to right
		// in the order they are added, wrapping as the 900-pixel width requires.
		frame.getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));

		contentPane.add(scrollPane);
		JButton btnNewButton = new JButton("下   载");
		btnNewButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				MySQL sql = new MySQL();
				// On a failed connection the helper is still closed before returning, matching the
				// close after the normal path.
				if (!sql.connectionOK) {
					JOptionPane.showMessageDialog(contentPane, "数据库连接错误");
					sql.close();
					return;
				} else {
					String path = "d:\\0Java\\";
					// The typed name is used unchanged both as the lookup key and as the output
					// file name.
					String fileName = textField.getText();
					String filename=fileName;
					String filename1=fileName;
					String sqlString;
					sqlString = "select * from tb_jk1_papers3 where Upload_filename=?";
					try {
						PreparedStatement query = sql.con.prepareStatement(sqlString);
						query.setString(1, filename);
						ResultSet rs=query.executeQuery();
						// Every matching row is written to the same file, so with duplicates the
						// last row's content remains and the message appears once per row; with no
						// match nothing is written and no message is shown.
						while(rs.next()) {
							BufferedOutputStream bufferedOutputStream = null;
							BufferedInputStream bufferedInputStream = null;
							bufferedInputStream = new BufferedInputStream(rs.getBinaryStream("fileContent"));
							// FileOutputStream replaces an existing file of that name; a name
							// resolving outside the folder makes resolveInside throw, which the
							// catch below reports.
							bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(resolveInside(path, filename1)));
							byte[] buffer = new byte[1024];
							int len = 0;
							// Copies in 1024-byte chunks; read returns -1 at end of stream, which
							// ends the loop.
							while ((len = bufferedInputStream.read(buffer)) > 0) {
								bufferedOutputStream.write(buffer, 0, len);
							}
							bufferedOutputStream.close();
							bufferedInputStream.close();
							JOptionPane.showMessageDialog(contentPane, "完成");
						}
					}catch (Exception e2){
						System.out.println(e2.getMessage());
						JOptionPane.showMessageDialog(contentPane, "下载失败: " + e2.getMessage());
					}
				}
				sql.close();
			}
		});

		textField = new JTextField();
		frame.getContentPane().add(textField);
		textField.setColumns(10);
		frame.getContentPane().add(btnNewButton);

		JButton btnNewButton_1 = new JButton("上   传");
		btnNewButton_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {


			}
		});
		// Upload runs from an ActionListener, so it also fires on keyboard activation, whereas
		// download only reacts to mouse clicks.
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				MySQL sql = new MySQL();
				if (!sql.connectionOK) {
					JOptionPane.showMessageDialog(contentPane, "数据库连接错误");
					sql.close();
					return;
				} else {
					try {
						String path = "D:\\0Java\\";
						String fileName=textField.getText();
						String Upload_filename = fileName;
						String Local_filename = Upload_filename;

						// Opening the file before the transaction means a missing or rejected name
						// fails before any row is deleted.
						FileInputStream in = new FileInputStream(resolveInside(path, Upload_filename));//获取文件输入流
						// The delete and the insert commit together; closing the connection after a
						// failure rolls the delete back.
						sql.con.setAutoCommit(false);
						String sql1="delete from tb_jk1_papers3 where Upload_filename=?";
						PreparedStatement stmt = sql.con.prepareStatement(sql1);
						stmt.setString(1, fileName);
						// Deleting by name first makes a re-upload replace the earlier row rather
						// than adding a second one.
						stmt.executeUpdate();//根据收到的文件名删除原文件
						// Computed after the delete in the same transaction: with IDs 8 and 9
						// where 9 is being replaced, the new row gets 9; on an empty table ifnull
						// yields 0 and the ID is 1.
						ResultSet next = sql.con.createStatement().executeQuery("select ifnull(max(ID),0)+1 from tb_jk1_papers3");
						next.next();
						// The literal nulls take no parameter, so index 7 binds up_time, 8
						// uper_ID, 11 email_py, and 15 filecontent.
						PreparedStatement ps = sql.con.prepareStatement(
								"insert into tb_jk1_papers3" +
										"(ID,StuId,PapertypeID,Upload_filename,Local_filename,zd_mark,zd_advice,py_advice,up_time,uper_ID,email_zd,message_zd,content_zd,email_py,message_py,content_py,email_stu" +
										",message_stu,content_stu,filecontent) values(?,?,?,?,?,?,null,null,?,?,?,?,null,?,?,null,?,?,null,?)");
						// ID follows the highest stored one; StuId and PapertypeID reuse the row
						// count from window creation plus one.
						ps.setInt(1, next.getInt(1));
						ps.setInt(2, RowNum+1);
						ps.setInt(3, RowNum+1);
						ps.setString(4, Upload_filename);
						ps.setString(5, Local_filename);
						ps.setInt(6, 0);
						// Stores today's date as a SQL DATE built from the current time in
						// milliseconds.
						ps.setDate(7, new Date(new java.util.Date().getTime()));
						ps.setInt(8, 2);
						ps.setInt(9, 0);
						ps.setInt(10, 0);
						ps.setInt(11, 2);
						ps.setInt(12, 0);
						ps.setInt(13, 2);
						ps.setInt(14, 2);
						ps.setBinaryStream(15, in, in.available());
						// Commit happens before the success message, so the dialog appears only
						// after the delete and insert are both stored.
						int x = ps.executeUpdate();
						sql.con.commit();
						if (x > 0) {
							JOptionPane.showMessageDialog(contentPane, "上传成功");
						}
						in.close();
					} catch (Exception e1) {
						System.out.println(e1.getMessage());
						JOptionPane.showMessageDialog(contentPane, "上传失败: " + e1.getMessage());
					}
				}
				sql.close();

			}
		});
		frame.getContentPane().add(btnNewButton_1);

		// 使窗口大小适应组件大小
		frame.pack();

		// 指定窗口的位置和大小
		frame.setBounds(300, 300, 900, 450);
		// 设置窗口可见
		frame.setVisible(true);
	}

	/**
	 * Both paths are made canonical, so a name such as "..\\x.pdf" becomes a path directly under
	 * drive D, which does not start with the 0Java folder and is rejected; Path.startsWith
	 * compares whole name elements, so a sibling like 0JavaX is also rejected.
	 */
	private static File resolveInside(String base, String name) throws IOException {
		File dir = new File(base).getCanonicalFile();
		File target = new File(dir, name).getCanonicalFile();
		if (!target.toPath().startsWith(dir.toPath())) {
			throw new IOException("文件名无效: " + name);
		}
		return target;
	}

	/**
	 * Opens drive D in the system file browser through Desktop and returns 0 in every case.
	 */
	public int xia() throws Exception {
		File directory = new File("D:\\");
		Desktop.getDesktop().open(directory);
		return 0;
	}

	/**
	 * The constructor builds and shows the window itself, so creating the object is all main needs
	 * to do.
	 */
	public static void main(String[] args) throws Exception {
		new zhidao();
	}
}
