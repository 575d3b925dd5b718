/*
 * Lists all teachers, id and name, from tb_jk1_teacher1 in teacher_id order as Teacher objects.
 * JListDemo1 shows this list as its selectable teachers.
 */
package dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import pojo.Teacher;

import util.JDBCUtils;

public class TeacherDaoImpl implements TeacherDao {
    //查询所有教师
    @Override
    public ArrayList<Teacher> getTeacherList() {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        ArrayList<Teacher> list = new ArrayList<>();
        try {
            conn = JDBCUtils.getConnection();
            stmt = conn.createStatement();
            rs = stmt.executeQuery("select teacher_id,teacher_name from tb_jk1_teacher1 order by teacher_id");
            while (rs.next()) {
                // Each row yields a fresh Teacher, so the returned objects share no state.
                Teacher teacher = new Teacher();
                teacher.setTeacher_id(rs.getLong("teacher_id"));
                teacher.setTeacher_name(rs.getString("teacher_name"));
                list.add(teacher);
            }
        } catch (ClassNotFoundException | SQLException e) {
            // Exceptions end the loop and are printed. release still runs in finally and closes
            // the result set, statement and connection in that order.
            e.printStackTrace();
        } finally {
//            关闭结果集、语句和连接
            JDBCUtils.release(rs, stmt, conn);
        }
        return list;
    }
}
