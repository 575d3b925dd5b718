/*
 * Shows a guiding teacher's accepted students in a table and lets the teacher act on one of them.
 * The constructor loads rows through GuidTeacherIsSelectedStudentSqliteData.mainjj and opens no
 * window if that load left no column names. Selecting a row stores its first cell, the association
 * row's id, in table_id. The two menu items read table_id and pass it to GuidTeacherSelectType or
 * GuidTeacherSelectReadteacher, or ask the user to pick a row while it is still null.
 */
package system;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

@SuppressWarnings("serial")
public class GuidTeacherIsSelectedStudent extends JFrame {
	private JTable jt = null;
	private JScrollPane jsp = null;
	private JButton jb = null;
	private static int thisGuidTeacherId;
	public String table_id;

	/**
	 * Passes the static field, which holds 0 unless a constructor has already run in this JVM.
	 */
	public static void main(String[] args) {
		new GuidTeacherIsSelectedStudent(thisGuidTeacherId);
	}

	public GuidTeacherIsSelectedStudent(int guidTeacherId) {

		thisGuidTeacherId = guidTeacherId;
		GuidTeacherIsSelectedStudentSqliteData a = new GuidTeacherIsSelectedStudentSqliteData();
		a.mainjj(thisGuidTeacherId);
		// No column names means the students could not be read; the user was told and no window opens.
		if (a.columnName == null) {
			return;
		}
		jt = new JTable(a.rowData, a.columnName);
		JTableHeader head = jt.getTableHeader();
		jt.setRowHeight(28);
		// Widths are set for the first six columns only; the seventh, the review teacher, keeps
		// the default width.
		jt.getColumnModel().getColumn(0).setPreferredWidth(50);
		jt.getColumnModel().getColumn(1).setPreferredWidth(110);
		jt.getColumnModel().getColumn(2).setPreferredWidth(200);
		jt.getColumnModel().getColumn(3).setPreferredWidth(250);
		jt.getColumnModel().getColumn(4).setPreferredWidth(250);
		jt.getColumnModel().getColumn(5).setPreferredWidth(100);
		head.setPreferredSize(new Dimension(head.getWidth(), 50));
		DefaultTableCellRenderer cr = new DefaultTableCellRenderer();
		cr.setHorizontalAlignment(JLabel.CENTER);
		// The table is built from Vectors, so every column reports Object as its class and this
		// renderer centers every cell.
		jt.setDefaultRenderer(Object.class, cr);
		head.setFont(new Font("黑体", Font.PLAIN, 20));
		jt.setFont(new Font("黑体", Font.PLAIN, 20));
		jt.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent arg0) {

				// Selection events also fire when the selection is cleared, and getSelectedRow
				// then gives -1.
				int row = jt.getSelectedRow();
				if (row == -1) {
					JOptionPane.showMessageDialog(null, "请首先选择行", "请首先选择行", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				else {
					// Column 0 is the association row's id, and table_id keeps the last chosen
					// value even after the selection is cleared.
					table_id = jt.getValueAt(row, 0).toString();
				}

			}
		});

		jsp = new JScrollPane(jt);
		getContentPane().add(jsp);
		setTitle("我的学生");
		setSize(1560, 970);
		jsp.setSize(1560, 970);

		JLabel lblNewLabel = new JLabel("New label");
		jsp.setColumnHeaderView(lblNewLabel);

		JMenuBar menuBar = new JMenuBar();
		getContentPane().add(menuBar, BorderLayout.NORTH);

		JMenuItem mntmNewMenuItem_1 = new JMenuItem(
				"                                 指定上传资料类型                                                ");
		mntmNewMenuItem_1.setFont(new Font("黑体", Font.PLAIN, 22));
		mntmNewMenuItem_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				try {
					if(table_id==null) {
						// UIManager.put changes the message font for every later JOptionPane in
						// the application, not only this one.
						UIManager.put("OptionPane.messageFont",new FontUIResource(new Font("黑体", Font.PLAIN, 16)));
						JOptionPane.showMessageDialog(null, "请首先选择行", "请首先选择行", JOptionPane.INFORMATION_MESSAGE);
					}
					else {
						// The catch below covers ClassNotFoundException and SQLException thrown
						// while GuidTeacherSelectType is being built.
						new GuidTeacherSelectType(table_id);
					}
				} catch (ClassNotFoundException | SQLException e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(null, "操作失败: " + e1.getMessage());
				}
			}
		});
		menuBar.add(mntmNewMenuItem_1);

		JMenuItem mntmNewMenuItem = new JMenuItem("                       选评阅教师");
		mntmNewMenuItem.setFont(new Font("黑体", Font.PLAIN, 22));
		mntmNewMenuItem.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				if(table_id==null) {
					UIManager.put("OptionPane.messageFont",new FontUIResource(new Font("黑体", Font.PLAIN, 16)));
					JOptionPane.showMessageDialog(null, "请首先选择行", "请首先选择行", JOptionPane.INFORMATION_MESSAGE);
				}
				else {
					new GuidTeacherSelectReadteacher(table_id);
				}
				
			}
		});
		menuBar.add(mntmNewMenuItem);
		
		
		
		setLocation(200, 50);
		// Closing disposes only this window; the main menu that opened it stays open.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setResizable(true);
		setVisible(true);

	}

}
