/*
 * Shows a guiding teacher the applications still waiting on them and lets the teacher permit or
 * refuse the selected one. Rows come from GuidTeacherSelectStudentSqliteData, filtered to that
 * teacher's unchecked entries; if the loader leaves its column names null, the constructor stops
 * before any window appears. A selection listener keeps the first-column id in table_id, and each
 * menu handler sends it to GuidTeacherPermitStudent or GuidTeacherRefuseStudent. After a success
 * the frame disposes itself and a new instance queries again, so the list shows the database's
 * current state.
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

public class GuidTeacherSelectStudent extends JFrame {	
    private JTable jt = null;//jt是用来填充数据的表格
    private JScrollPane jsp = null;//jsp是来装载jt的，使其出现滚动条
    private JButton jb = null;
    /**
     * Static and overwritten by each constructor; the rebuild after a success reads it to reopen
     * the list for the same teacher. main passes its default of 0.
     */
    private static int thisGuidTeacherId;

	/**
	 * Null until a row is picked and not reset when the selection clears; a rebuilt frame starts
	 * with it null again.
	 */
	public String table_id;

  public static void main(String[] args) {
    new GuidTeacherSelectStudent(thisGuidTeacherId);//启动程序
  }

    public GuidTeacherSelectStudent(int guidTeacherId) {
    	thisGuidTeacherId = guidTeacherId;
    	//数据库得到data
		GuidTeacherSelectStudentSqliteData sqliteData = new GuidTeacherSelectStudentSqliteData();
    	sqliteData.mainjj(thisGuidTeacherId);
    	// No column names means the applications could not be read; the user was told and no
    	// window opens.
    	if (sqliteData.columnName == null) {
    		return;
    	}
		// 初始化表格
        jt = new JTable(sqliteData.rowData,sqliteData.columnName);
        // 表格头处理
        final JTableHeader head = jt.getTableHeader();
        jt.setRowHeight(28);
        // Widths are set for the first five of the loader's six columns; the class column keeps
        // the default width.
        jt.getColumnModel().getColumn(0).setPreferredWidth(50);
        jt.getColumnModel().getColumn(1).setPreferredWidth(110);
        jt.getColumnModel().getColumn(2).setPreferredWidth(200);
        jt.getColumnModel().getColumn(3).setPreferredWidth(250);
        jt.getColumnModel().getColumn(4).setPreferredWidth(250);

        head.setPreferredSize(new Dimension(head.getWidth(), 50));
        DefaultTableCellRenderer cr = new DefaultTableCellRenderer();// cr为单元格渲染对象
        cr.setHorizontalAlignment(SwingConstants.CENTER);
        // Centers every cell, since the Vector-backed model reports Object for each column.
        jt.setDefaultRenderer(Object.class, cr);
        head.setFont(new java.awt.Font("黑体", Font.PLAIN, 20));
        jt.setFont(new java.awt.Font("黑体", Font.PLAIN, 20));
   
        // 添加选择事件监听器
        jt.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

          @Override
          public void valueChanged(ListSelectionEvent arg0) {
            int row = jt.getSelectedRow();// 获取选中的行，没有选中时为-1
            // Clearing the selection also fires this listener with row -1, which shows the prompt.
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

        this.setTitle("学生申请列表");
        this.setSize(1560, 970);
        jsp.setSize(1560, 970);
        
        JLabel lblNewLabel = new JLabel("New label");
        jsp.setColumnHeaderView(lblNewLabel);
        
        JMenuBar menuBar = new JMenuBar();
        getContentPane().add(menuBar, BorderLayout.NORTH);
        
        JMenuItem mntmNewMenuItem = new JMenuItem("                       拒绝申请              ");
        mntmNewMenuItem.setFont(new java.awt.Font("黑体", Font.PLAIN, 25));
        mntmNewMenuItem.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseReleased(MouseEvent e) {
        		boolean success = false;
        		GuidTeacherRefuseStudent guidTeacherRefuseStudent = new GuidTeacherRefuseStudent();
    		try {
    			// The refuse call needs a picked row id; without one the user is prompted and
    			// nothing is sent.
    			if(table_id == null) {
    				UIManager.put("OptionPane.messageFont", new FontUIResource(new java.awt.Font("黑体", Font.PLAIN, 16)));
    				JOptionPane.showMessageDialog(null, "请首先选择行", "请首先选择行", JOptionPane.INFORMATION_MESSAGE);
    				return;
    			}
				success = guidTeacherRefuseStudent.toRefuse(table_id);
			} catch (ClassNotFoundException | SQLException e1) {
				// On a driver or database exception success stays false, which leads to the
				// failure dialog.
				e1.printStackTrace();
			}
    		if(success) {
    			// Each dialog first sets the global option pane font, which also applies to later
    			// dialogs anywhere in the program.
    			UIManager.put("OptionPane.messageFont", new FontUIResource(new java.awt.Font("黑体", Font.PLAIN, 16)));
    			JOptionPane.showMessageDialog(null,"操作成功","操作成功",JOptionPane.INFORMATION_MESSAGE);
    			// After success the old frame is disposed. A new window re-queries the database so
    			// the list reflects the change.
    			GuidTeacherSelectStudent.this.dispose();
    			// If the reload fails, the new constructor returns without a window while this one
    			// is already disposed, so no list stays open.
    			new GuidTeacherSelectStudent(thisGuidTeacherId);
    		}
    		else {
    			UIManager.put("OptionPane.messageFont", new FontUIResource(new java.awt.Font("黑体", Font.PLAIN, 16)));
    			JOptionPane.showMessageDialog(null,"操作失败","操作失败",JOptionPane.WARNING_MESSAGE);
    		}
        	}
        });
        
        JMenuItem mntmNewMenuItem_1 = new JMenuItem("                          通过申请                      ");
        mntmNewMenuItem_1.setFont(new java.awt.Font("黑体", Font.PLAIN, 24));
        mntmNewMenuItem_1.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseReleased(MouseEvent e) {
        		boolean success = false;
        		GuidTeacherPermitStudent guidTeacherPermitStudent = new GuidTeacherPermitStudent();
    		try {
    			if(table_id == null) {
    				UIManager.put("OptionPane.messageFont", new FontUIResource(new java.awt.Font("黑体", Font.PLAIN, 16)));
    				JOptionPane.showMessageDialog(null, "请首先选择行", "请首先选择行", JOptionPane.INFORMATION_MESSAGE);
    				return;
    			}
				// Same flow as refusing, but the picked id goes to toPermit.
				success = guidTeacherPermitStudent.toPermit(table_id);
			} catch (ClassNotFoundException | SQLException e1) {
				e1.printStackTrace();
			}
    		if(success) {
    			UIManager.put("OptionPane.messageFont", new FontUIResource(new java.awt.Font("黑体", Font.PLAIN, 16)));
    			JOptionPane.showMessageDialog(null,"操作成功","操作成功",JOptionPane.INFORMATION_MESSAGE);
    			GuidTeacherSelectStudent.this.dispose();
    			new GuidTeacherSelectStudent(thisGuidTeacherId);
    		}
    		else {
    			UIManager.put("OptionPane.messageFont", new FontUIResource(new java.awt.Font("黑体", Font.PLAIN, 16)));
    			JOptionPane.showMessageDialog(null,"操作失败","操作失败",JOptionPane.WARNING_MESSAGE);
    		}
        	}
        });
        // Permit is added first, so it sits to the left of refuse in the bar.
        menuBar.add(mntmNewMenuItem_1);
        menuBar.add(mntmNewMenuItem);

        this.setLocation(200, 50);
        // Unlike the teacher picker, closing this list disposes only this window and leaves the
        // process running.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setResizable(true);
        this.setVisible(true);
      }

}
