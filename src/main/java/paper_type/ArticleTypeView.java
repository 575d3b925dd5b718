/*
 * A Swing window that lists, adds, edits and deletes rows of the MySQL table tb_jk1_paper_type1
 * over JDBC. The constructor opens one connection into a static field that every query method
 * shares, and only then builds the form, because building the table model already runs a query
 * through makeTable and queryPapertypeList. Clicking a row copies its four cells into the text
 * fields. The add, modify and delete buttons read those fields, run one statement each and show a
 * dialog with the outcome; on success they fire the refresh button, which reloads the model and
 * clears the fields. Delete first checks tb_jk1_papers1 and refuses while any row there still uses
 * the type id.
 */
package paper_type;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * 论文资料类型管理
 * 对论文资料类型做出增删改查操作
 */

public class ArticleTypeView extends javax.swing.JFrame {

    /**
     * Loaded by Class.forName in the constructor before DriverManager is asked for a connection.
     */
    String driverClassName = "com.mysql.cj.jdbc.Driver";//驱动程序名
    String dbURL = "jdbc:mysql://localhost:3306/jk1_1?useSSL=false&serverTimezone=UTC";//URL指向要访问的数据库
    String userName = "root";//MySQL默认用户名
    String userPwd = "";//密码
    /**
     * Shared by all instances and by the static query methods. Each constructor call overwrites
     * it, so opening a second window replaces the connection for every caller. It stays null until
     * a constructor gets a connection.
     */
    private static Connection con = null;

    // Variables declaration - do not modify
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JButton jbtn_add;
    private JButton jbtn_delete;
    private JButton jbtn_modify;
    private JButton jbtn_refresh;
    /**
     * Read-only table whose columns follow headTitle; clicking a row fills the four text fields
     * below.
     */
    private JTable jt_table;
    /**
     * Holds the sort value (third table column); add and modify parse it with Integer.parseInt.
     */
    private JTextField jtf_sort;
    /**
     * Holds the id of the clicked row; it is not editable, and modify and delete parse it.
     */
    private JTextField jtf_id;
    private JTextField jtf_name;
    /**
     * Holds the explanation text (fourth table column).
     */
    private JTextField jtf_explain;
    // End of variables declaration
    public static Connection getCon() {
        return con;
    }

    /**
     * Creates new form ArticleTypeView
     */
    public ArticleTypeView() {
        // Failures to load the driver or connect are shown to the user, and the form is still
        // built and shown; with no connection yet its table is empty.
        try {
            Class.forName(driverClassName);
            con = DriverManager.getConnection(dbURL, userName, userPwd);
            System.out.println("数据库连接成功!");
        } catch (SQLException sqlEx) {
            sqlEx.printStackTrace();
            JOptionPane.showMessageDialog(null, "数据库连接失败!", "提示", JOptionPane.ERROR_MESSAGE);
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "数据库连接失败!", "提示", JOptionPane.ERROR_MESSAGE);
        }
        // Must come after the connection step, since initComponents fills the table with a query.
        initComponents();
        this.setLocationRelativeTo(null);
    }

    private String[] headTitle = {"资料类型id", "类型名称", "排序值" ,"说明"};
    private DefaultTableModel dtm = null;

    /**
     * Turns the query result into one row of four cells per type, in headTitle order. For example,
     * three stored types give a 3×4 array; an empty table gives a 0×4 array and an empty grid.
     */
    public Object[][] makeTable() {
        List<ArticleType> list = ArticleTypeView.queryPapertypeList();
        Object[][] data = new Object[list.size()][4];
        for (int i = 0; i < list.size(); i++) {
            data[i][0] = list.get(i).getPaper_type_id();
            data[i][1] = list.get(i).getPaper_type_name();
            data[i][2] = list.get(i).getPaper_type_sort();
            data[i][3] = list.get(i).getPaper_type_explain();
        }
        return data;
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        // isCellEditable always returns false, so double-clicks never start in-place editing.
        // Changes go only through the text fields and the modify button.
        jt_table = new JTable() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        jPanel2 = new JPanel();
        jtf_id = new JTextField();
        jtf_name = new JTextField();
        jtf_sort = new JTextField();
        jtf_explain = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jbtn_add = new JButton();
        jbtn_modify = new JButton();
        jbtn_delete = new JButton();
        jbtn_refresh = new JButton();

        // Closing disposes this frame instead of calling System.exit.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        jPanel1.setBorder(BorderFactory.createTitledBorder("论文资料类型管理"));

        // The first load of data happens here, while the form is still being built.
        dtm = new DefaultTableModel(makeTable(), headTitle);
        jt_table.setModel(dtm);
        jt_table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jt_tableMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jt_table);

        // The table's scroll pane fills the left panel and stretches with it in both directions.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 326, Short.MAX_VALUE)
                                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addContainerGap())
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder("信息操作"));

        // The id comes only from a clicked row; the user cannot type one, and add ignores it.
        jtf_id.setEditable(false);

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("资料类型id");

        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("类型名称");

        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("排序值");

        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("说明");

        jbtn_add.setText("添加");
        jbtn_add.setToolTipText("");
        // Each button delegates to its handler method below. jbtn_refresh is wired the same way
        // but is never added to a layout, so the other handlers reach it only through doClick.
        jbtn_add.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtn_addActionPerformed(evt);
            }
        });

        jbtn_modify.setText("修改");
        jbtn_modify.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtn_modifyActionPerformed(evt);
            }
        });

        jbtn_delete.setText("删除");
        jbtn_delete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtn_deleteActionPerformed(evt);
            }
        });

        jbtn_refresh.setText("刷新");
        jbtn_refresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbtn_refreshActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Labels and fields share one column whose width they all take on. The add, modify and
        // delete buttons are fixed at 63 pixels wide.
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(jtf_explain)
                                                .addComponent(jLabel4, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jtf_sort)
                                                .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jtf_name, GroupLayout.Alignment.LEADING)
                                                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jtf_id))
                                        .addComponent(jbtn_add, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jbtn_modify, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jbtn_delete, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Top to bottom: a label and field pair for id, name, sort value and explanation, then the
        // add, modify and delete buttons.
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(jLabel1)
                                .addGap(8, 8, 8)
                                .addComponent(jtf_id, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(jLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jtf_name, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(7, 7, 7)
                                .addComponent(jLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jtf_sort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel4)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jtf_explain, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jbtn_add)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jbtn_modify)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jbtn_delete))
        );

        // The table panel takes all extra width, while the operations panel keeps its preferred
        // width. Both panels share the same height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>

    /**
     * getSelectedRow returns -1 when no row is selected, and then nothing is copied. Column
     * indexes 0 to 3 match headTitle, so the sort value goes to jtf_sort and the explanation to
     * jtf_explain.
     */
    private void jt_tableMouseClicked(MouseEvent evt) {
        int index = jt_table.getSelectedRow();
        if (index != -1) {
            jtf_id.setText(jt_table.getValueAt(index, 0).toString());
            jtf_name.setText(jt_table.getValueAt(index, 1).toString());
            jtf_sort.setText(jt_table.getValueAt(index, 2).toString());
            jtf_explain.setText(jt_table.getValueAt(index, 3).toString());
        }
    }

    /**
     * The id 0 is only a filler, because the insert statement never writes paper_type_id. An empty
     * or non-numeric sort field shows a message before any statement runs.
     */
    private void jbtn_addActionPerformed(ActionEvent evt) {
        ArticleType articleType;
        try {
            articleType = new ArticleType(
                0,
                jtf_name.getText(),
                Integer.parseInt(jtf_sort.getText()),
                jtf_explain.getText()
            );
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "排序值须为整数!", "提示", JOptionPane.ERROR_MESSAGE);
            return;
        }
        boolean result = ArticleTypeView.addPapertype(articleType);
        if (result) {
            JOptionPane.showMessageDialog(null, "添加论文资料类型成功!", "提示", JOptionPane.PLAIN_MESSAGE);
            // doClick runs the refresh handler at once, reloading the table and clearing the
            // fields; the four clears below repeat that.
            jbtn_refresh.doClick();
            jtf_id.setText("");
            jtf_name.setText("");
            jtf_sort.setText("");
            jtf_explain.setText("");
        } else {
            JOptionPane.showMessageDialog(null, "添加论文资料类型失败!", "提示", JOptionPane.ERROR_MESSAGE);
        }


    }

    /**
     * Needs a row clicked first so that jtf_id holds an id; with an empty id field, or a sort field
     * that is not a number, a message shows before the update.
     */
    private void jbtn_modifyActionPerformed(ActionEvent evt) {
        ArticleType articleType;
        try {
            articleType = new ArticleType(
                Integer.parseInt(jtf_id.getText()),
                jtf_name.getText(),
                Integer.parseInt(jtf_sort.getText()),
                jtf_explain.getText()
            );
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "请先选择一行，排序值须为整数!", "提示", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Reports failure when no row has this id, because updatePapertype returns false on zero
        // affected rows.
        boolean result = ArticleTypeView.updatePapertype(articleType);
        if (result) {
            JOptionPane.showMessageDialog(null, "修改论文资料类型成功!", "提示", JOptionPane.PLAIN_MESSAGE);
            jbtn_refresh.doClick();
        } else {
            JOptionPane.showMessageDialog(null, "修改论文资料类型失败!", "提示", JOptionPane.ERROR_MESSAGE);
        }

    }
    /**如果资料表中有记录则不能删除*/
    private void jbtn_deleteActionPerformed(ActionEvent evt) {
        // Like modify, this depends on a previously clicked row filling jtf_id.
        int paper_type_id;
        try {
            paper_type_id = Integer.parseInt(jtf_id.getText());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "请先选择一行!", "提示", JOptionPane.ERROR_MESSAGE);
            return;
        }
        //判断该资料有没有记录在资料库中，true为存在，false为不存在
        boolean flag = existsPaperId(paper_type_id);
        // One referencing row in tb_jk1_papers1 is enough to block the delete.
        if(flag) {
            JOptionPane.showMessageDialog(null, "资料种类已被使用，不能删除!", "提示", JOptionPane.ERROR_MESSAGE);
        }else {
            boolean result = deletePapertype(paper_type_id);
            if (result) {
                JOptionPane.showMessageDialog(null, "删除论文资料类型成功!", "提示", JOptionPane.PLAIN_MESSAGE);
                jbtn_refresh.doClick();
                jtf_id.setText("");
                jtf_name.setText("");
                jtf_sort.setText("");
                jtf_explain.setText("");
            } else {
                JOptionPane.showMessageDialog(null, "删除论文资料类型失败!", "提示", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * A new model replaces the old one, so the previous selection is gone; the fields are cleared
     * so they no longer show a row that may have changed.
     */
    private void jbtn_refreshActionPerformed(ActionEvent evt) {
        dtm = new DefaultTableModel(makeTable(), headTitle);
        jt_table.removeAll();
        jt_table.setModel(dtm);
        jtf_id.setText("");
        jtf_name.setText("");
        jtf_sort.setText("");
        jtf_explain.setText("");
    }

    /**
     * 查询所有论文资料类型
     */
    public static List<ArticleType> queryPapertypeList() {
        // Sorts by sort value, highest first, and breaks ties by name. For example, (5,"B"),
        // (5,"A"), (1,"C") come out as A, B, C.
        String sql = "select * from tb_jk1_paper_type1 order by paper_type_sort desc,paper_type_name";
        List<ArticleType> list = new ArrayList<>();
        // With no connection the list stays empty.
        if (con == null) {
            return list;
        }
        try {
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                ArticleType articleType = new ArticleType();
                // Columns are read by position from select *, which assumes the table order id,
                // name, sort value, explanation.
                articleType.setPaper_type_id(rs.getInt(1));
                articleType.setPaper_type_name(rs.getString(2));
                articleType.setPaper_type_sort(rs.getInt(3));
                articleType.setPaper_type_explain(rs.getString(4));
                list.add(articleType);
            }
            rs.close();
            ps.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 添加论文资料类型
     */
    public static boolean addPapertype(ArticleType articleType) {
        // paper_type_id is left out, so the database supplies it.
        String sql = "insert into tb_jk1_paper_type1 (paper_type_name,paper_type_sort,paper_type_explain) values (?,?,?)";
        try {
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, articleType.getPaper_type_name());
            ps.setInt(2, articleType.getPaper_type_sort());
            ps.setString(3, articleType.getPaper_type_explain());
            int rs = ps.executeUpdate();
            ps.close();
            // executeUpdate returns the affected row count: 1 for a normal insert, counted as
            // success.
            if (rs != 0) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 修改论文资料类型
     */
    public static boolean updatePapertype(ArticleType articleType) {
        // Parameter four is the id in the where clause; parameters one to three are the new
        // values.
        String sql = "update tb_jk1_paper_type1 set paper_type_name=?,paper_type_sort=?,paper_type_explain=? where paper_type_id=?";
        try {
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, articleType.getPaper_type_name());
            ps.setInt(2, articleType.getPaper_type_sort());
            ps.setString(3, articleType.getPaper_type_explain());
            ps.setInt(4, articleType.getPaper_type_id());
            int rs = ps.executeUpdate();
            ps.close();
            // Zero rows means no type had that id; this counts as failure.
            if (rs != 0) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return  false;
        }
    }
    /***查询资料种类ID在资料表中是否有记录*/
    public boolean existsPaperId(int paper_type_id) {
        // Stays false if the query throws, so an error in the check reads as "no references" and
        // the delete goes ahead.
        boolean flag = false;
        // Only whether at least one row matches PapertypeID matters, so the code looks at the
        // first row only.
        String sql0 = "select * from tb_jk1_papers1 where PapertypeID=? ";
        try {
            PreparedStatement ps0 = con.prepareStatement(sql0);
            ps0.setInt(1, paper_type_id);
            ResultSet rs0 = ps0.executeQuery();
            if (rs0.next()) {
                flag = true;
            }
            rs0.close();
            ps0.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * 删除论文资料类型
     */
    public boolean deletePapertype(int paper_type_id) {

        // Deletes at most the row with this id. Callers run existsPaperId first so that types
        // still in use are not removed.
        String sql = "delete from tb_jk1_paper_type1 where paper_type_id=?";
        try {
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setInt(1, paper_type_id);
            int rs = ps.executeUpdate();
            ps.close();
            // A missing id affects zero rows and gives false, which the delete handler shows as a
            // failure.
            if (rs != 0) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Constructing the window connects and loads the data; setVisible then shows the packed,
     * centered frame.
     */
    public static void main(String args[]) {

        new ArticleTypeView().setVisible(true);

    }

}
