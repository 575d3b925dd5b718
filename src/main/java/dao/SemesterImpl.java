/*
 * Loads all semesters, id and name, from tb_jk1_semester1 sorted by id into Semester objects. Each
 * call opens a fresh connection through JDBCUtils and releases it in finally.
 */
package dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import pojo.Semester;

import util.JDBCUtils;

public class SemesterImpl implements SemesterDao {
    //查询所有学期
    @Override
    public ArrayList<Semester> querryAllData() {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        ArrayList<Semester> list = new ArrayList<>();
        try {
            // If getConnection throws, conn, stmt and rs stay null and release skips the nulls, so
            // the method still returns an empty list.
            conn = JDBCUtils.getConnection();
            stmt = conn.createStatement();
            rs = stmt.executeQuery("select semester_id,semester_name from tb_jk1_semester1 order by semester_id");
            while (rs.next()) {
                Semester semester = new Semester();
                semester.setSemester_id(rs.getLong("semester_id"));
                semester.setSemester_name(rs.getString("semester_name"));
                list.add(semester);
            }
        } catch (ClassNotFoundException | SQLException e) {
            // The loop stops at the first exception; rows mapped before it stay in the returned
            // list.
            e.printStackTrace();
        } finally {
//            关闭结果集、语句和连接
            JDBCUtils.release(rs, stmt, conn);
        }
        return list;
    }
}
