/*
 * Builds its table from GuidTeacherSelectReadteacherSqliteData and returns before showing anything
 * when that loader leaves its column names null. A selection listener copies the chosen row's
 * first-column value into table_id. The menu item's mouse handler passes that value, together with
 * the student id kept in a static field, to CheckGuidTeacherSelectReadteacher.toSelect and reports
 * the outcome in a dialog. A row must be selected before the menu item is used, or only a prompt
 * appears.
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
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Lists all teachers and makes the selected one the reviewing teacher of the student row whose id
 * was passed in.
 */
public class GuidTeacherSelectReadteacher extends JFrame {	
	    private JTable jt = null;//jt是用来填充数据的表格
	    private JScrollPane jsp = null;//jsp是来装载jt的，使其出现滚动条
	    private JButton jb = null;
	    /**
	     * Static, so all instances share one student id and each constructor call overwrites it;
	     * main passes whatever it holds when the program starts, which is null.
	     */
	    private static String thisStudentTableId;
		/**
		 * Holds the first-column value of the last selected row and stays null until a row is
		 * picked; clearing the selection does not reset it.
		 */
		public String table_id;

	  public static void main(String[] args) {
	    new GuidTeacherSelectReadteacher(thisStudentTableId);//启动程序
	  }

	    public GuidTeacherSelectReadteacher(String studentTableId) {
	    	thisStudentTableId = studentTableId;
	    	//数据库得到data
			GuidTeacherSelectReadteacherSqliteData sqliteData = new GuidTeacherSelectReadteacherSqliteData();
	    	sqliteData.mainjj();
	    	// No column names means the teachers could not be read; the user was told and no window
	    	// opens.
	    	if (sqliteData.columnName == null) {
	    		return;
	    	}
			// 初始化表格
	        jt = new JTable(sqliteData.rowData,sqliteData.columnName);
	        // 表格头处理
	        final JTableHeader head = jt.getTableHeader();
	        jt.setRowHeight(28);
	        // The loader always builds exactly two columns, so widths are set only for indexes 0
	        // and 1.
	        jt.getColumnModel().getColumn(0).setPreferredWidth(50);
	        jt.getColumnModel().getColumn(1).setPreferredWidth(110);
	        head.setPreferredSize(new Dimension(head.getWidth(), 50));
	        DefaultTableCellRenderer cr = new DefaultTableCellRenderer();// cr为单元格渲染对象
	        cr.setHorizontalAlignment(SwingConstants.CENTER);
	        // Registering the renderer for Object.class centers every cell, since the
	        // Vector-backed table model reports Object for each column.
	        jt.setDefaultRenderer(Object.class, cr);
	        head.setFont(new java.awt.Font("黑体", Font.PLAIN, 20));
	        jt.setFont(new java.awt.Font("黑体", Font.PLAIN, 20));
	   
	        // 添加选择事件监听器
	        jt.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

	          @Override
	          public void valueChanged(ListSelectionEvent arg0) {
	            int row = jt.getSelectedRow();// 获取选中的行，没有选中时为-1
	            // Clearing the selection also fires this listener with row -1, which shows the
	            // prompt.
	            if (row == -1) {
	              JOptionPane.showMessageDialog(null, "请首先选择行", "请首先选择行", JOptionPane.INFORMATION_MESSAGE);
	              return;
	            }
	         // 根据被点击的行获取表格的第一列的值
	            table_id= jt.getValueAt(row, 0).toString();
	         
	          }
	        });

	        // 用滚动面板装载表格
	        jsp = new JScrollPane(jt);

	        this.getContentPane().add(jsp);

	        this.setTitle("我的学生");
	        this.setSize(1560, 970);
	        jsp.setSize(1560, 970);
	        
	        
	        JLabel lblNewLabel = new JLabel("New label");
	        jsp.setColumnHeaderView(lblNewLabel);
	        
	        
	        JMenuBar menuBar = new JMenuBar();
	        // The menu bar takes the north edge while the scroll pane added above fills the
	        // default center region.
	        getContentPane().add(menuBar, BorderLayout.NORTH);
	        
	        JMenuItem mntmNewMenuItem_1 = new JMenuItem("                                                      指定评阅教师                      ");
	        mntmNewMenuItem_1.setFont(new java.awt.Font("黑体", Font.PLAIN, 24));
	        mntmNewMenuItem_1.addMouseListener(new MouseAdapter() {
	        	
	        	@Override
	        	public void mouseReleased(MouseEvent e) {
	        		boolean success = false;
	        		CheckGuidTeacherSelectReadteacher checkGuidTeacherSelectReadteacher = new CheckGuidTeacherSelectReadteacher();
	    		try {	    			
	    			// Without a picked row there is nothing to assign, so the user is prompted and
	    			// toSelect is not called.
	    			if(table_id == null) {
	    				// UIManager.put changes the option pane font for every dialog shown
	    				// afterwards in the application, not only this one.
	    				UIManager.put("OptionPane.messageFont", new FontUIResource(new java.awt.Font("黑体", Font.PLAIN, 16)));
	    				JOptionPane.showMessageDialog(null, "请首先选择行", "请首先选择行", JOptionPane.INFORMATION_MESSAGE);
	    				return;
	    			}
					success = checkGuidTeacherSelectReadteacher.toSelect(table_id,thisStudentTableId);
				} catch (ClassNotFoundException | SQLException e1) {
					// A driver or database exception leaves success false, so the failure dialog
					// below is shown.
					e1.printStackTrace();
				}
	    		if(success) {
	    			UIManager.put("OptionPane.messageFont", new FontUIResource(new java.awt.Font("黑体", Font.PLAIN, 16)));
	    			JOptionPane.showMessageDialog(null,"操作成功","操作成功",JOptionPane.INFORMATION_MESSAGE);
	    		}
	    		else {
	    			UIManager.put("OptionPane.messageFont", new FontUIResource(new java.awt.Font("黑体", Font.PLAIN, 16)));
	    			JOptionPane.showMessageDialog(null,"操作失败","操作失败",JOptionPane.WARNING_MESSAGE);
	    		}
	        	}
	        });
	        menuBar.add(mntmNewMenuItem_1);

	        this.setLocation(200, 50);
	        // Closing this window ends the whole process.
	        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
	        this.setResizable(true);
	        this.setVisible(true);
	      }


}
