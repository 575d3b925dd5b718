/*
 * Wraps one connection to jk1_1, opened in the constructor, and runs SQL text through a new
 * Statement per call. close releases only the connection.
 */
package util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

//一个到jk1_1的连接，执行SQL文本
public class MySQL {
    /**
     * Stays false, with con left null, when the connection could not be opened.
     */
    public boolean connectionOK = false;
    public Connection con;

    public MySQL() {
        try {
            con = JDBCUtils.getConnection();
            connectionOK = true;
        } catch (ClassNotFoundException | SQLException e) {
            e.printStackTrace();
        }
    }

    // 查询失败时返回null
    public ResultSet executeQuery(String sql) {
        try {
            return con.createStatement().executeQuery(sql);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 语句执行成功时返回true
    public boolean execute(String sql) {
        try {
            // JDBC's boolean result is ignored, so true means only that no exception occurred, for
            // queries and updates alike.
            con.createStatement().execute(sql);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void close() {
        // A null statement is passed, so only the connection is closed.
        JDBCUtils.release(null, con);
    }
}
