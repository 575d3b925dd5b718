/*
 * Builds a window around one static JTable that lists every paper from jiekou.querryAllData, with
 * column 4 rendered and edited by ControlButton objects. Because the table is static, other
 * windows such as neirong can call updateTable to reload the rows; the constructor creates the
 * table, so it must run first. Every rebuild reattaches the column 4 renderer and editor.
 */
package test1;

import java.awt.Color;
import java.awt.EventQueue;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class pingyue extends JFrame {
    private static final long serialVersionUID = 1L;
    /**
     * The same height is passed to ControlButton.setRowHeight in the constructor.
     */
    private final static int rowHeight = 30;
    private static JTable table;

    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    pingyue frame = new pingyue(); //指导论文窗口
                    frame.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public pingyue() {
        super("指导论文");
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setBounds(100, 100, 1500, 300);

        table = new JTable(getTableModel()) {
            private static final long serialVersionUID = 1L;
            // Only column 4 accepts edits, which lets its ControlButton editor take clicks while
            // the other cells stay read-only.
            public boolean isCellEditable(int row, int column) {
                return column == 4;
            }
        };
        table.setBackground(new Color(255, 255, 255));
        table.setRowHeight(rowHeight);
        ControlButton.setRowHeight(rowHeight);

        JScrollPane scrollPane = new JScrollPane(table);
        getContentPane().add(scrollPane);

        addButton();

        table.setRowSelectionAllowed(false);
    }

    public static void updateTable() {
        // Setting a new model rebuilds the column model, which drops custom editors and renderers,
        // so addButton has to run again.
        table.setModel(getTableModel());
        addButton();
    }

    private static void addButton() {
        table.getColumnModel().getColumn(4).setCellEditor(new ControlButton("操作"));
        table.getColumnModel().getColumn(4).setCellRenderer(new ControlButton("操作"));
    }

    private static DefaultTableModel getTableModel() {
        String tableHead[] = {"序号","论文名称","作者ID","上传时间","操作","mark"};
        ArrayList<paper_2> arrayList = new jiekou().querryAllData();
        // null means the papers could not be read: the user is told and the table stays empty.
        if (arrayList == null) {
            JOptionPane.showMessageDialog(null, "读取论文失败");
            arrayList = new ArrayList<>();
        }
        Object rowData[][] = new Object[arrayList.size()][];
        for (int i = 0; i < arrayList.size(); i++) {
            Object data[] = new Object[9];
            data[0] = arrayList.get(i).getID();
            data[1] = arrayList.get(i).getUpload_filename();
            data[2] = arrayList.get(i).getStuID();
            data[3] = arrayList.get(i).getUp_time();
            // Column 4 shows the 1-based row number, for example 1 for the first paper, under the
            // operation header.
            data[4] = i+1;
            data[5] = arrayList.get(i).getZd_mark();
            rowData[i] = data;
        }
        DefaultTableModel model = new DefaultTableModel(rowData, tableHead);
        return model;
    }
}
