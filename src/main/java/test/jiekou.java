package test;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import util.JDBCUtils;

public class jiekou implements chaxun
{
    /**
     * Returns every row with only seven columns filled in; the other paper_2 fields keep their
     * defaults. Returns null, not an empty list, when loading the driver or the query fails.
     */
    @Override
    public ArrayList<paper_2> querryAllData() {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        ArrayList<paper_2> list = new ArrayList<paper_2>();
        try
        {
            conn = JDBCUtils.getConnection();
            stmt = conn.createStatement();
            String sql = "select ID,StuID,PapertypeID,Upload_filename,Local_filename,zd_mark,up_time from tb_jk1_papers1";
            rs = stmt.executeQuery(sql);
            while (rs.next())
            {
                paper_2 papers = new paper_2();
                papers.setID(rs.getLong("ID"));
                papers.setStuID(rs.getLong("StuID"));
                papers.setPapertypeID(rs.getLong("PapertypeID"));
                papers.setUpload_filename(rs.getNString("Upload_filename"));
                papers.setLocal_filename(rs.getNString("Local_filename"));
                papers.setZd_mark(rs.getInt("zd_mark"));
                papers.setUp_time(rs.getDate("up_time"));
                list.add(papers);
            }
            return list;
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (SQLException throwables)
        {
            throwables.printStackTrace();
        }
        finally {
            // Runs on success too, so the result set is released after the list is built. The list
            // itself holds no JDBC objects.
            JDBCUtils.release(rs, stmt, conn);
        }
        return null;
    }
    /**
     * Writes the mark for one paper id and returns the number of rows changed, 0 when the update
     * failed or no paper has that id.
     */
    @Override
    public int updateMark(long ID, int mark)
    {
        Connection conn = null;
        Statement stmt = null;
        int res = 0;
        System.out.println("SQL_UPDATE:"+mark);
        try {
            conn = JDBCUtils.getConnection();
            stmt = conn.createStatement();
            // Both values are Java numbers turned into digits, so the SQL text can only hold
            // numeric literals. For example, (7, 2) gives "update ... set zd_mark=2  where ID=7".
            String sql = "update tb_jk1_papers1 set zd_mark="+ Integer.toString(mark) +"  where ID="+String.valueOf(ID);

            res = stmt.executeUpdate(sql);
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
        finally {
            JDBCUtils.release(stmt, conn);
        }
        return res;
    }
}
