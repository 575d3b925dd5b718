/*
 * Returns every student id and name from tb_jk1_student1 ordered by stu_id, one Student object per
 * row, using a connection opened and closed within the call.
 */
package dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import pojo.Student;

import util.JDBCUtils;

public class StudentDaoImpl implements StudentDao {
    //查询所有学生
    @Override
    public ArrayList<Student> getStudentList() {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        ArrayList<Student> list = new ArrayList<>();
        try {
            conn = JDBCUtils.getConnection();
            stmt = conn.createStatement();
            rs = stmt.executeQuery("select stu_id,stu_name from tb_jk1_student1 order by stu_id");
            while (rs.next()) {
                Student student = new Student();
                // getLong turns a SQL NULL id into 0, so an id set here is never null.
                student.setStu_id(rs.getLong("stu_id"));
                student.setStu_name(rs.getString("stu_name"));
                list.add(student);
            }
        } catch (ClassNotFoundException | SQLException e) {
            // On a failure the list holds whatever rows were mapped before it.
            e.printStackTrace();
        } finally {
//            关闭结果集、语句和连接
            JDBCUtils.release(rs, stmt, conn);
        }
        return list;
    }
}
