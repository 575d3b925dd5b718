/*
 * One button component serves as both renderer and editor for a table column. When a cell starts
 * editing, it records the number in column 0 of that row. A click stops editing and passes that
 * number to open, which shows a neirong window and which test1.ControlButton overrides.
 */
package test;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * The 操作 button of a paper table: it draws the button cell and, clicked, opens neirong for the
 * paper whose ID stands in column 0 of that row.
 */
public class ControlButton extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {
    private static final long serialVersionUID = 1L;

    /**
     * Static and read only in the constructor: setRowHeight must run before a button is created to
     * affect its height, and it applies to every later instance.
     */
    private static int rowHeight;
    private final JButton button;
    private long ID;
    private Object value;

    public ControlButton(String text) {
        button = new JButton(text);
        button.setPreferredSize(new Dimension(button.getPreferredSize().width, rowHeight));
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Ends the edit so the table takes the cell back before the window opens.
                fireEditingStopped();
                open(ID);
            }
        });
    }

    public static void setRowHeight(int height) {
        rowHeight = height;
    }

    // 打开本包的论文内容窗口
    protected void open(long ID) {
        new neirong(ID).setVisible(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Every cell of the column paints the same shared button.
        return button;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Column 0 must hold a value whose text parses as a long, such as 2 or "2"; other text
        // throws NumberFormatException here.
        ID = Long.parseLong(table.getValueAt(row, 0).toString());
        this.value = value;
        return button;
    }

    @Override
    public Object getCellEditorValue() {
        // The original cell value is handed back, so committing the edit leaves the table data as
        // it was.
        return value;
    }
}
