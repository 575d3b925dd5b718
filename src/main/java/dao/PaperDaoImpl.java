/*
 * Reads paper records over JDBC, joining each paper to its type, student, instructor, teacher and
 * semester so callers get display names rather than foreign keys. Each method opens a connection
 * through JDBCUtils, maps rows into Papers objects, and passes the result set, statement and
 * connection to JDBCUtils.release in a finally block. querryAllData returns every paper, cxselect
 * builds a filtered query whose placeholders and parameter list grow in step, and downloadPapers
 * writes one paper's stored file to a local directory. On a driver or SQL error a method returns
 * null instead of throwing, so callers must check for null as well as for an empty list.
 */
package dao;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import pojo.Papers;

import util.JDBCUtils;

public class PaperDaoImpl  implements PaperDao {
    //查询所有
    @Override
    public ArrayList<Papers> querryAllData() {

        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        ArrayList<Papers> list = new ArrayList<>();
        try {
            conn = JDBCUtils.getConnection();
            stmt = conn.createStatement();
            // Grouping by ID gives one row per paper, and count is the number of joined rows for
            // that paper, so a paper linked to two tutor-student rows would report 2. Every join
            // is inner, so a paper missing any linked record is left out.
            String sql = "select count(*) count,ID,StuID,PapertypeID,zd_mark,pt.paper_type_name,ts.guide_adviser_id,ts.stu_id,s.stu_name,i.semester_id\n" +
                    "     ,t.teacher_name,sem.semester_name\n" +
                    "from tb_jk1_papers1 p\n" +
                    "         join tb_jk1_paper_type1 pt on p.PapertypeID = pt.paper_type_id\n" +
                    "         join tb_jk1_tutor_stu1 ts on p.StuID = ts.tutor_stu_id\n" +
                    "         join tb_jk1_student1 s on ts.stu_id = s.stu_id\n" +
                    "         join tb_jk1_instructor1 i on ts.guide_adviser_id = i.inst_id\n" +
                    "         join tb_jk1_teacher1 t on i.teacher_id = t.teacher_id\n" +
                    "         join tb_jk1_semester1 sem on i.semester_id = sem.semester_id\n" +
                    "group by ID";

            rs = stmt.executeQuery(sql);
            while (rs.next()) {
                Papers papers = new Papers();
                papers.setID(rs.getLong("ID"));
                papers.setCount(rs.getInt("count"));
                papers.setZd_mark(rs.getInt("zd_mark"));
                papers.setTeacher_name(rs.getString("teacher_name"));
                papers.setStu_name(rs.getString("stu_name"));
                papers.setPaper_type_name(rs.getString("paper_type_name"));
                papers.setSemester_name(rs.getString("semester_name"));
                list.add(papers);
            }
        } catch (ClassNotFoundException e) {
            // Both failure paths return null and discard any rows already added. The finally block
            // still runs and releases what was opened.
            e.printStackTrace();
            return null;
        } catch (SQLException throwables) {
            throwables.printStackTrace();
            return null;
        } finally {
//            关闭结果集、语句和连接
            JDBCUtils.release(rs , stmt , conn);
        }
        // Reached only when no exception occurred. An empty list means the query matched nothing.
        return list;
    }

    //查询筛选
    @Override
    public ArrayList<Papers> cxselect(int id, String papersType, String semester, String student, String teacher) {
        Connection conn = null;
        Statement stmt = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        ArrayList<Papers> list = new ArrayList<>();
        try {
            conn = JDBCUtils.getConnection();
            stmt = conn.createStatement();
//            拼接集合sql语句
            StringBuffer sql = new StringBuffer();
            // These are the same joins as querryAllData, but without grouping or count, so each
            // joined row becomes its own Papers entry. The trailing newline lets the WHERE clause
            // be appended directly.
            sql.append("select ID,StuID,PapertypeID,zd_mark,pt.paper_type_name,ts.guide_adviser_id,ts.stu_id,s.stu_name,i.semester_id\n" +
                    "     ,t.teacher_name,sem.semester_name\n" +
                    "from tb_jk1_papers1 p\n" +
                    "         join tb_jk1_paper_type1 pt on p.PapertypeID = pt.paper_type_id\n" +
                    "         join tb_jk1_tutor_stu1 ts on p.StuID = ts.tutor_stu_id\n" +
                    "         join tb_jk1_student1 s on ts.stu_id = s.stu_id\n" +
                    "         join tb_jk1_instructor1 i on ts.guide_adviser_id = i.inst_id\n" +
                    "         join tb_jk1_teacher1 t on i.teacher_id = t.teacher_id\n" +
                    "         join tb_jk1_semester1 sem on i.semester_id = sem.semester_id\n");
//            拼条件参数的集合对象
            ArrayList<Object> sqlList = new ArrayList<Object>();

             //传进来的值
            System.out.println("id:" + id);
            System.out.println("papersType:" + papersType);
            System.out.println("semester:" + semester);
            System.out.println("student:" + student);
            System.out.println("teacher:" + teacher);

            // 根据传入的参数执行条件查询
//            id为3时查询全部
            if (id != 3) {

                // Any id other than 3 filters on zd_mark. For example, id 1 appends "where
                // p.zd_mark = ?" and puts 1 first in the parameter list.
                sql.append("where p.zd_mark = ?");
                sqlList.add(id);
            } else {
                // This always-true condition gives the optional filters below a WHERE to attach
                // their leading " and" to, whichever branch ran.
                sql.append("where 1=1");
            }

//            查询论文类型
            if (!papersType.equals("") && !papersType.equals("--请选择")) {
                // A filter is skipped when its value is empty or is the placeholder option text.
                // The value must be non-null because equals is called on it. Matching is by
                // substring: "abc" becomes the parameter "%abc%".
                sql.append(" and pt.paper_type_name like ?");
                sqlList.add("%" + papersType + "%");
            }

//            查询学期
            if (!semester.equals("") && !semester.equals("--请选择")) {
                // Uses the same skip rule and %...% wrapping as the paper type filter. Its
                // parameter follows any parameters added before it.
                sql.append(" and sem.semester_name like ?");
                sqlList.add("%" + semester + "%");
            }

            //            学生姓名
            if (!student.equals("") && !student.equals("--请选择")) {
                sql.append(" and s.stu_name like ?");
                sqlList.add("%" + student + "%");
            }
            //            教师姓名
            if (!teacher.equals("") && !teacher.equals("--请选择") ) {
                // This filter is appended last, so its parameter is last in params. If the filters
                // are reordered, the placeholder order and the list order must stay aligned.
                sql.append(" and t.teacher_name like ?");
                sqlList.add("%" + teacher + "%");
            }

            // 转换参数类型
            Object[] params = sqlList.toArray();
            // With id 3, semester "A" and the other values empty, the query ends "where 1=1 and
            // sem.semester_name like ?" and params is {"%A%"}.
            System.out.println("PaperDaoImpl->getUserCount:" + sql.toString());
            // 执行
            resultSet = JDBCUtils.execute(conn, preparedStatement, resultSet, sql.toString(), params);
            while (resultSet.next()) {
                Papers papers = new Papers();
                // Unlike querryAllData, count is not selected here, so it stays unset on each
                // Papers.
                papers.setID(resultSet.getLong("ID"));
                papers.setZd_mark(resultSet.getInt("zd_mark"));
                papers.setTeacher_name(resultSet.getString("teacher_name"));
                papers.setStu_name(resultSet.getString("stu_name"));
                papers.setPaper_type_name(resultSet.getString("paper_type_name"));
                papers.setSemester_name(resultSet.getString("semester_name"));
                list.add(papers);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (SQLException throwables) {
            throwables.printStackTrace();
            return null;
        } finally {
//            关闭结果集、语句和连接
            JDBCUtils.release(resultSet, stmt, conn);
        }
        // A null return signals a failure, while an empty list means the filters matched no rows.
        return list;
    }

    /**
     * Writes the filecontent column of the paper with the given ID to a file named after that ID.
     * Returns a list with one entry, holding only the ID, per matched row.
     */
    @Override
    public ArrayList<Papers> downloadPapers(int id) {


        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        PreparedStatement preparedStatement = null;
        Object[] params = {};
        ArrayList<Papers> list = new ArrayList<>();

        try {
            // If connection setup fails, the method returns null before any query runs. On
            // SQLException it releases what was opened through the two-argument release.
            conn = JDBCUtils.getConnection();
            stmt = conn.createStatement();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
            JDBCUtils.release(stmt, conn);
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // The target is a fixed directory, so id 5 writes d:\0java\5.txt. An existing file of that
        // name is truncated and overwritten. If the directory is absent, FileOutputStream throws
        // FileNotFoundException and the method returns null.
        String path = "d:\\0java\\";
        String filename = id + ".txt";
        // params stays empty because the ID is already part of the SQL text.
        String sqlString = "select * from tb_jk1_papers1 where ID = " + id;
        try {
            rs = JDBCUtils.execute(conn, preparedStatement, rs, sqlString, params);
        } catch (SQLException throwables) {
            throwables.printStackTrace();
            JDBCUtils.release(stmt, conn);
            return null;
        }
        try {
            // If several rows matched, they would all write the same file name, each replacing the
            // one before.
            while (rs.next()) {
                Papers papers = new Papers();
                papers.setID(rs.getLong("ID"));
                list.add(papers);
                BufferedOutputStream bufferedOutputStream = null;
                BufferedInputStream bufferedInputStream = null;
                // The binary column is streamed in 1024-byte chunks, so the whole file is not held
                // in memory at once.
                bufferedInputStream = new BufferedInputStream(rs.getBinaryStream("filecontent"));
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path + filename));
                byte[] buffer = new byte[1024];
                int len = 0;//接收读取字节的长度
                // read returns -1 at end of stream, which ends the loop. Only len bytes of each
                // chunk are written, so a short final chunk is not padded.
                while ((len = bufferedInputStream.read(buffer)) > 0) {
                    bufferedOutputStream.write(buffer, 0, len);
                }
                // Closing the output stream flushes its buffer. Without this, the tail of the file
                // could remain unwritten.
                bufferedOutputStream.close();
                bufferedInputStream.close();
            }
        } catch (SQLException throwables) {
            // Any query, read or file error returns null, even if a file was already written.
            throwables.printStackTrace();
            return null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
//            关闭结果集、语句和连接
            JDBCUtils.release(rs, stmt, conn);
        }
        return list;
    }
}
