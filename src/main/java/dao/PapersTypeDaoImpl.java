/*
 * Reads every paper type, id and name, from tb_jk1_paper_type1 in id order and returns them as
 * PapersType objects. Each call opens and releases its own JDBC connection through JDBCUtils.
 */
package dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import pojo.PapersType;

import util.JDBCUtils;

public class PapersTypeDaoImpl implements PapersTypeDao {
    //查询所有论文类型
    @Override
    public ArrayList<PapersType> querryAllData() {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        // Created before the try, so a failed connection or query still returns a list: it is
        // empty, or holds the rows read before the failure, and is never null.
        ArrayList<PapersType> list = new ArrayList<>();
        try {
            conn = JDBCUtils.getConnection();
            stmt = conn.createStatement();
            rs = stmt.executeQuery("select paper_type_id,paper_type_name from tb_jk1_paper_type1 order by paper_type_id");
            while (rs.next()) {
                PapersType papersType = new PapersType();
                papersType.setPaper_type_id(rs.getLong("paper_type_id"));
                papersType.setPaper_type_name(rs.getString("paper_type_name"));
                list.add(papersType);
            }
        } catch (ClassNotFoundException | SQLException e) {
            // Errors are only printed, so callers cannot tell a failure from an empty table.
            e.printStackTrace();
        } finally {
//            关闭结果集、语句和连接
            JDBCUtils.release(rs, stmt, conn);
        }
        return list;
    }
}
