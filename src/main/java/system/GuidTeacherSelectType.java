/*
 * Shows a window of five material-type checkboxes and, on confirm, rebuilds the tb_jk1_paper rows
 * for the given guidance id from the boxes that are checked. The constructor calls init, which
 * opens one connection that the confirm listener keeps and reuses. On click the listener checks
 * for existing rows for that id and, if there are any, deletes them all through deleteOver. It
 * then looks up the id of each checked type by its label text through getTypeId and inserts one
 * row per type. Connection settings come from the xm1 resource bundle, and each checkbox label
 * must equal a type_name in tb_jk1_paper_type.
 */
package system;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class GuidTeacherSelectType extends JFrame{
		private JPanel contentPane;
		private String driver = "com.mysql.cj.jdbc.Driver";
		/**
		 * The three connection settings are read from the xm1 bundle when an instance is built, so
		 * a missing bundle or key throws from the constructor.
		 */
		private String url = ResourceBundle.getBundle("xm1").getString("url");
		private String user = ResourceBundle.getBundle("xm1").getString("user");
		private String password = ResourceBundle.getBundle("xm1").getString("password");
		/**
		 * Shared between lookups: getTypeId overwrites it only when a row matches, so a name with
		 * no match returns the id from the previous lookup, or 0 on the first one.
		 */
		protected int typeId;
		protected int isok;
		GuidTeacherSelectType(String table_id) throws ClassNotFoundException, SQLException {
			init(table_id);
		}
		/**
		 * Opens its own connection for each call and matches type_name exactly; when several rows
		 * match, the first one returned wins.
		 */
		public int getTypeId(String typename) throws SQLException, ClassNotFoundException { //获取类型id
			String sql = "select * from tb_jk1_paper_type where type_name=?";
			Class.forName(driver);
			Connection conn = DriverManager.getConnection(url, user, password);
			PreparedStatement ps = conn.prepareStatement(sql);
			ps.setString(1, typename);
			ResultSet rs = ps.executeQuery();
			if(rs.next()) {
				typeId = rs.getInt("id");
			}
			rs.close();
			ps.close();
			conn.close();
			return typeId;
		}
		/**
		 * Removes every paper row for this guidance id; what it returns is the typeId field, not a
		 * row count.
		 */
		public int deleteOver(String table_id) throws SQLException, ClassNotFoundException {
			String delsql = "DELETE FROM tb_jk1_paper where stu_guidance_id = ?";
			Class.forName(driver);
			Connection conn = DriverManager.getConnection(url, user, password);
			PreparedStatement ps = conn.prepareStatement(delsql);
			ps.setString(1, table_id);
			ps.executeUpdate();
			ps.close();
			conn.close();
			return typeId;
		}
		public void init(final String table_id) throws ClassNotFoundException, SQLException { //窗口初始化
			Class.forName(driver);
			// This connection is captured by the confirm listener and used for its select and
			// insert statements.
			Connection conn = DriverManager.getConnection(url, user, password);
	        JCheckBox jcb1=new JCheckBox("源代码");
	        jcb1.setBounds(90, 51, 113, 33);
	        jcb1.setFont(new Font("宋体", Font.PLAIN, 20));
	        JCheckBox jcb2=new JCheckBox("报告");
	        jcb2.setBounds(209, 51, 79, 33);
	        jcb2.setFont(new Font("宋体", Font.PLAIN, 20));
	        JCheckBox jcb3=new JCheckBox("论文");
	        jcb3.setBounds(323, 51, 79, 33);
	        jcb3.setFont(new Font("宋体", Font.PLAIN, 20));
	        JCheckBox jcb4=new JCheckBox("图片");
	        jcb4.setBounds(423, 51, 79, 33);
	        jcb4.setFont(new Font("宋体", Font.PLAIN, 20));
	        JCheckBox jcb5=new JCheckBox("视频");
	        jcb5.setBounds(539, 51, 79, 33);
	        jcb5.setFont(new Font("宋体", Font.PLAIN, 20));
	        JPanel jp1 = new JPanel();
	        // With a null layout, the checkboxes and the button appear only at the coordinates
	        // given by setBounds.
	        jp1.setLayout(null);
	        jp1.add(jcb1);
	        jp1.add(jcb2);
	        jp1.add(jcb3);
	        jp1.add(jcb4);
	        jp1.add(jcb5);
	        getContentPane().add(jp1);
	        JButton jb = new JButton("确认");
	        jb.setFont(new Font("黑体", Font.PLAIN, 19));
	        jb.setBounds(299, 227, 126, 49);
	        jp1.add(jb);
	        jb.addActionListener(new ActionListener(){
	            public void actionPerformed(ActionEvent e) {
	            	String sql="select * from tb_jk1_paper where stu_guidance_id=?";
	            	ResultSet rs = null;
	            	PreparedStatement ps = null;
	            	try {
	            		ps = conn.prepareStatement(sql);
	            		ps.setString(1, table_id);
	            		rs = ps.executeQuery();
					} catch (SQLException e1) {
						e1.printStackTrace();
						JOptionPane.showMessageDialog(null, "操作失败: " + e1.getMessage());
						return;
					}
	            	System.out.println(rs);
					try {
						// Any existing rows for this id are deleted before the inserts, so the new
						// selection replaces the old one and no duplicates build up.
						if(rs.next()) {
							  try {
								deleteOver(table_id);
			            	  } catch (ClassNotFoundException e1) {
			            		e1.printStackTrace();
			            		return;
			            	  }
						}
					} catch (SQLException e1) {
						// The old types could not be removed, so no new ones are added.
						e1.printStackTrace();
						JOptionPane.showMessageDialog(null, "操作失败: " + e1.getMessage());
						return;
					}
	            	// The listener is registered only on jb, so this check always passes.
	            	if(e.getSource()==jb) {
	            		// Components come back in the order they were added: the five checkboxes
	            		// first, then the button.
	            		Component[] jcbs = jp1.getComponents();
			            for (Component component : jcbs) {
			                if (!(component instanceof JCheckBox)) {
			                	continue; // 跳过确认按钮
			                }
			                // If the type lookup throws, this box is skipped.
			                int paperTypeId =0;
							JCheckBox jcb = (JCheckBox) component;
			                if (jcb.isSelected()) {
								try {
									// The visible label is the lookup key. For example, a checked
									// box labelled 报告 is inserted with the id of the type_name row
									// 报告.
									paperTypeId = getTypeId(jcb.getText());
								} catch (ClassNotFoundException | SQLException e2) {
									e2.printStackTrace();
									continue;
								}
								  String insertsql="insert into tb_jk1_paper (stu_guidance_id, paper_type_id) values (?,?)";
			                	  try {
									PreparedStatement pss = conn.prepareStatement(insertsql);
									pss.setString(1, table_id);
									pss.setInt(2, paperTypeId);
									pss.executeUpdate();
									// The window hides after the first successful insert, but the
									// loop still inserts the remaining checked types.
									setVisible(false);
								} catch (SQLException e1) {
								    e1.printStackTrace();
								}
			                }
			            }
	            	}
	            }
	        });
	        JPanel jp2 = new JPanel();
	        getContentPane().add(jp2, BorderLayout.SOUTH);
			setTitle("资料类型选择：");
			setSize(742,417);
			setLocationRelativeTo(null);
			// Closing this window ends the whole JVM, not just this frame.
			setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
			setVisible(true);
		}
		/**
		 * Takes one String, not String[], so the JVM cannot launch the class through it; it only
		 * builds the window for the given guidance id.
		 */
		public static void main(String table_id) throws ClassNotFoundException, SQLException {
			new GuidTeacherSelectType(table_id);
		}
}
