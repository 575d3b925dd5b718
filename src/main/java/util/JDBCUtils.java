/*
 * Holds the fixed connection settings for the jk1_1 MySQL database and static helpers.
 * getConnection opens a new connection on each call, execute binds parameters and runs a query,
 * and the release overloads close result set, statement and connection, printing errors instead of
 * throwing them.
 */
package util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

//数据库jk1_1的连接、执行和关闭
public class JDBCUtils {
    private static final String driver = "com.mysql.cj.jdbc.Driver";
    private static final String url = "jdbc:mysql://localhost:3306/jk1_1?serverTimezone=UTC";
    private static final String user = "root";
    private static final String password = "";

    public static Connection getConnection() throws ClassNotFoundException, SQLException {
        // Loading the driver class makes ClassNotFoundException part of every caller's contract.
        Class.forName(driver);
        return DriverManager.getConnection(url, user, password);
    }

    // 按顺序填入参数并执行查询
    public static ResultSet execute(Connection conn, PreparedStatement preparedStatement, ResultSet resultSet, String sql, Object[] params) throws SQLException {
        // The assignments to the parameters are local; only the returned ResultSet reaches the
        // caller.
        preparedStatement = conn.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            // JDBC parameters start at 1, so params[0] fills the first placeholder.
            preparedStatement.setObject(i + 1, params[i]);
        }
        resultSet = preparedStatement.executeQuery();
        return resultSet;
    }

    public static void release(ResultSet rs, Statement stmt, Connection conn) {
        try {
            // Each argument may be null. Closing runs from result set to statement to connection.
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        release(stmt, conn);
    }

    public static void release(Statement stmt, Connection conn) {
        try {
            if (stmt != null) {
                stmt.close();
            }
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
