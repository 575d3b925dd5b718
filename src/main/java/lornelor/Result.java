/*
 * Shows the String[][] from Do_SQL's searches as a scrollable JTable in a new 800x600 window, with
 * eight headers matching the row layout that search_name builds.
 */
package lornelor;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

//用来以表格显示查询结果
class Result {
    public void show(Object[][] data) {
        //列名,你改这里就行
        String[] columnName = {"选择编号","学期","老师编号","邮箱","留言","导师确认","老师提问","内容"};
        JTable jTable = new JTable(data, columnName);
        //2.创建滚动条
        JScrollPane jScrollPane = new JScrollPane();
        jScrollPane.setViewportView(jTable);
        //3.创建容器
        JFrame container = new JFrame("查询结果");
        container.setSize(800, 600);
        container.setLayout(new BorderLayout());
        //4.将滚动条添加到容器中
        container.add(jScrollPane, BorderLayout.CENTER);
        // Each call opens a separate window; no close operation is set, so closing it only hides
        // it.
        container.setVisible(true);
    }
}
