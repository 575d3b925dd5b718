/*
 * Review list window: a JTable of all papers loaded through jiekou, with a ControlButton set as
 * both editor and renderer of column 4. The table is static so that neirong can call updateTable
 * after a mark changes. updateTable installs a fresh model from the database and then reattaches
 * the button. This step is needed because setModel rebuilds the table columns, and that rebuild
 * drops any editor or renderer set on them.
 */
package test;

import java.awt.EventQueue;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class pingyue extends JFrame
{
    private static final long serialVersionUID = 1L;

    private static final int rowHeight = 30;
    /**
     * Static and shared: building a second pingyue replaces the table that updateTable refreshes.
     */
    private static JTable table;

    public static void main(String[] args)
    {
        EventQueue.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    pingyue frame = new pingyue();
                    frame.setVisible(true);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    public pingyue()
    {
        super("王明,李华");
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setBounds(100, 100, 1500, 300);
        table = new JTable(getTableModel())
        {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean isCellEditable(int row, int column)
            {
                // Only column 4 can be edited, so clicks there reach the ControlButton editor;
                // every other cell is read-only.
                if (column == 4)
                {
                    return true;
                }
                return false;
            }

        };
        table.setRowHeight(rowHeight);
        ControlButton.setRowHeight(rowHeight);
        JScrollPane scrollPane = new JScrollPane(table);
        add(scrollPane);
        addButton();
        table.setRowSelectionAllowed(false);
    }

    public static void updateTable() {
        table.setModel(getTableModel());
        addButton();
    }

    /**
     * 给表格添加按钮
     */
    private static void addButton()
    {
        // The editor and the renderer are two separate ControlButton instances.
        table.getColumnModel().getColumn(4).setCellEditor(new ControlButton("操作"));
        table.getColumnModel().getColumn(4).setCellRenderer(new ControlButton("操作"));
    }

    /**
     * 获取表格 Model
     */
    private static DefaultTableModel getTableModel()
    {
        String[] tableHead = new String[] { "序号", "论文名称", "作者ID", "上传时间", "操作", "mark" };
        // A new jiekou reads the full table on every call, so each refresh reloads all papers.
        ArrayList<paper_2> arrayList = new jiekou().querryAllData();
        // null means the papers could not be read: the user is told and the table stays empty.
        if (arrayList == null) {
            JOptionPane.showMessageDialog(null, "读取论文失败");
            arrayList = new ArrayList<paper_2>();
        }

        Object[][] rowData = new Object[arrayList.size()][];
        for (int i = 0; i < arrayList.size(); i++)
        {
            // Only indexes 0 to 5 are filled, one for each header; the model takes its column
            // count from the six headers.
            Object[] data = new Object[9];
            data[0] = arrayList.get(i).getID();
            data[1] = arrayList.get(i).getUpload_filename();
            data[2] = arrayList.get(i).getStuID();
            data[3] = arrayList.get(i).getUp_time();
            // Column 4 holds the 1-based position in the list; for example, the third paper gets
            // 3.
            data[4] = i + 1;

            // The mark read from zd_mark, shown under the mark header.
            data[5] = arrayList.get(i).getZd_mark();
            rowData[i] = data;
        }

        DefaultTableModel model = new DefaultTableModel(rowData, tableHead);
        return model;
    }
}
