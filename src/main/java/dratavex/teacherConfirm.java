/*
 * Shows the logged-in teacher's instructor records in a table and lets the teacher agree or
 * disagree with each one, writing the choice and a note back to the database. The constructor does
 * all the work: it queries tb_jk1_instructor1 for the id taken from UserService.Tea_id, fills a
 * DefaultTableModel row by row, and places a pair of buttons beside each row. Each button handler
 * opens its own connection, updates inst_confirm, then prompts for text that is stored in
 * inst_ask. The table is never updated in place; instead, the refresh button builds a new frame,
 * which reruns the query, and disposes the current one.
 */
package dratavex;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import relation.UserService;

public class teacherConfirm extends JFrame {
	/**
	 * Copied from UserService.Tea_id when the frame is constructed, so later changes to Tea_id do
	 * not affect an open frame.
	 */
	public int tch_id = UserService.Tea_id;					//登录人tch_id
	private JPanel contentPane;
	//二维数组，存放行集
	private Vector rowData;
	//一维数组，存放列集
	private Vector columnName;//列名
	private final ButtonGroup buttonGroup = new ButtonGroup();
	private JTable table;
	private DefaultTableModel dtm;
	/**
	 * Index for the next insertRow, counting the records loaded so far. It keeps loaded rows in
	 * query order, ahead of the model's initial blank rows.
	 */
	public int m = 0;


	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the frame on the Swing event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					teacherConfirm frame = new teacherConfirm();
					frame.setVisible(true);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public teacherConfirm() {
		// Closing disposes only this window, without exiting the JVM, so frames opened by refresh
		// can close on their own.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle("指导教师确认");
		setBounds(100, 100, 871, 476);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, every component is placed by the absolute setBounds coordinates used
		// below.
		contentPane.setLayout(null);

		JButton btnNewButton = new JButton("刷新");
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		btnNewButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Refresh works by constructing a new frame, whose constructor queries the
				// database again, and then disposing this one.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						try {
							teacherConfirm frame = new teacherConfirm();
							frame.setVisible(true);
							teacherConfirm.this.dispose();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
		buttonGroup.add(btnNewButton);
		btnNewButton.setBounds(71, 10, 123, 23);
		contentPane.add(btnNewButton);


		final JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(73, 59, 548, 308);
		contentPane.add(scrollPane);

		try {

			//String类型的变量className，表示该数据库使用的JDBC驱动程序名称，即驱动程序的类名。
			String className = "com.mysql.cj.jdbc.Driver";
			//加载数据库驱动
			Class.forName(className);
			//String类型的变量dbUserName，表示用于连接数据库的用户名。
			String dbUserName = "root";
			//String类型的变量dbPassword，表示用于连接数据库的密码。
			String dbPassword = "";
			//String类型的变量url，表示要连接的数据库的URL。
			String url1 = "jdbc:mysql://localhost:3306/jk1_1?serverTimezone=UTC";
			//按钮的纵坐标，每行下移25
			int b = 78;
			//建立数据库连接
			System.out.print(1);
			Connection con1 = DriverManager.getConnection(url1, dbUserName, dbPassword);

			System.out.print(1);
			Statement stmt1 = con1.createStatement();
			// Selects only the instructor records whose teacher_id equals the logged-in id.
			String sql3 = "select * from tb_jk1_instructor1 where teacher_id = " + tch_id;
			//执行select语句
			ResultSet rs = stmt1.executeQuery(sql3);


			table = new JTable();
			//定义一个DefaultTableModel类的对象dtm，用于表格数据的载体
			dtm = new DefaultTableModel(13,6);
			String[] columnName = {"教师id", "学期id", "教师要求", "教师确认", "通知内容"};
			//设置列名
			dtm.setColumnIdentifiers(columnName);
			while (rs.next()) {

				// parseInt throws on a null or non-numeric column. The exception jumps to the
				// outer catch, which shows the failure dialog and loads no further rows.
				int id = Integer.parseInt(rs.getString("inst_id"));
				// inst_confirm is captured for each row at load time, and the handlers compare
				// against this copy. After agreeing or disagreeing, the check sees the new state
				// only once the frame is refreshed.
				int inst_confirm = Integer.parseInt(rs.getString("inst_confirm"));
				//导师id
				String teaid = rs.getString("teacher_id");
				//学期id
				String semid = rs.getString("semester_id");
				//导师要求
				String gad = rs.getString("inst_ask");
				//导师确认
				String gaa = rs.getString("inst_confirm");
				//通知内容
				String nc = rs.getString("content");


				//构建确认按钮
				JButton but2 = new JButton("同意");
				but2.setFont(new Font("宋体", Font.PLAIN, 12));
				but2.addMouseListener(new MouseAdapter() {
					@Override
					//鼠标点击事件
					public void mouseClicked(MouseEvent e) {
							// Only a value other than 1 runs the update and the prompt.
							if (inst_confirm == 1) {
								//提示框显示
								JOptionPane.showMessageDialog(null, "您已同意");
							} else {
								//按钮确认，同意
								try {
									String dbUserName = "root";
									String dbPassword = "";
									String url = "jdbc:mysql://localhost:3306/jk1_1?serverTimezone=UTC";

									//建立数据库连接
									Connection con = DriverManager.getConnection(url, dbUserName, dbPassword);

									Statement stmt = con.createStatement();
									//修改导师确认
									String sql2 = "update tb_jk1_instructor1 set inst_confirm = 1 where inst_id = " + id;
									stmt.executeUpdate(sql2);
									con.close();
									//提示框显示
									JOptionPane.showMessageDialog(null, "成功");
								} catch (Exception e1) {
									//提示框显示
									JOptionPane.showMessageDialog(null, "失败");
								}
								// The requirement prompt appears even if the confirm update
								// failed, and the entered text replaces inst_ask.
								String require = JOptionPane.showInputDialog("请输入要求:");
								// Cancel keeps the stored requirement.
								if (require == null) {
									return;
								}

								try {
									String dbUserName = "root";

									String dbPassword = "";

									String url = "jdbc:mysql://localhost:3306/jk1_1?serverTimezone=UTC";
									//建立数据库连接
									Connection con = DriverManager.getConnection(url, dbUserName, dbPassword);
									// The text is bound through setString, so it is stored as
									// typed, quotes included.
									String sql3 = "update tb_jk1_instructor1 set inst_ask = ? where inst_id = " + id;
									//PreparedStatement对象，要求作为参数传入
									PreparedStatement stmt = con.prepareStatement(sql3);
									stmt.setString(1, require);
									stmt.executeUpdate();
									con.close();

									JOptionPane.showMessageDialog(null, "成功");

								} catch (Exception e1) {
									//提示框显示
									JOptionPane.showMessageDialog(null, "失败");

								}
							}

					}

				});
				// Row n's buttons sit at y = 78 + 25n, so row 0 is at 78 and row 2 at 128. They
				// lie to the right of the scroll pane, which ends at x 621.
				but2.setBounds(630, b, 93, 23);
				contentPane.add(but2);

				JButton but3 = new JButton("不同意");
				but3.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						//inst_confirm = 2作为拒绝，修改导师确认
						if (inst_confirm == 2) {
							JOptionPane.showMessageDialog(null, "您已不同意");
						} else {
							try {
								String dbUserName = "root";
								String dbPassword = "";
								String url = "jdbc:mysql://localhost:3306/jk1_1?serverTimezone=UTC";
								//建立数据库连接
								Connection con = DriverManager.getConnection(url, dbUserName, dbPassword);
								Statement stmt = con.createStatement();
								//修改导师确认
								String sql2 = "update tb_jk1_instructor1 set inst_confirm = 2 where inst_id = " + id;
								stmt.executeUpdate(sql2);
								con.close();
								JOptionPane.showMessageDialog(null, "拒绝成功");
							} catch (Exception e1) {
								JOptionPane.showMessageDialog(null, "失败");
							}
							// The reason overwrites inst_ask, the same column the agree prompt
							// writes, so only the latest note is kept.
							String require = JOptionPane.showInputDialog("请输入拒绝理由:");
							// Cancel keeps the stored reason.
							if (require == null) {
								return;
							}
							try {
								String dbUserName = "root";
								String dbPassword = "";
								String url = "jdbc:mysql://localhost:3306/jk1_1?serverTimezone=UTC";
								//建立数据库连接
								Connection con = DriverManager.getConnection(url, dbUserName, dbPassword);
								String sql3 = "update tb_jk1_instructor1 set inst_ask = ? where inst_id =" + id;
								PreparedStatement stmt = con.prepareStatement(sql3);
								stmt.setString(1, require);
								//执行update语句
								stmt.executeUpdate();
								con.close();
								JOptionPane.showMessageDialog(null, "成功");
							} catch (Exception e1) {
								JOptionPane.showMessageDialog(null, "失败");
							}
						}
					}
				});
				//字体，样式，大小
				but3.setFont(new Font("宋体", Font.PLAIN, 12));
				but3.setBounds(740, b, 93, 23);
				contentPane.add(but3);

				b = b + 25;
				// The value order must match the five column names.
				String[] data = {teaid, semid, gad, gaa, nc};
				System.out.print(gad);
				//插入数据
				dtm.insertRow(m, data);
				m++;
			}
			con1.close();

		} catch (Exception e1) {
			//提示框显示
			JOptionPane.showMessageDialog(null, "失败");
		}
		//表格
		JTable table = new JTable(dtm);
		table.setRowHeight(22);
		table.setFont(new Font("宋体", Font.PLAIN, 18));
		//表格内填充数据模型
		table.setModel(dtm);
		//设置表格位置
		table.setBounds(100,100,400,400);


		//滚动面板
		scrollPane.setPreferredSize(new Dimension(500, 400));
		scrollPane.setAutoscrolls(true);
		// Placing the table in the viewport gives it a scrolling header and body inside the 548 by
		// 308 area set earlier.
		scrollPane.setViewportView(table);
	}
}
