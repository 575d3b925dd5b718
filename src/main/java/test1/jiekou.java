/*
 * Implements the paper queries over JDBC: each call opens its own connection through JDBCUtils,
 * runs one statement and releases the resources in finally. querryAllData maps each row of
 * tb_jk1_papers2 into a paper_2 and returns the list, or null when the driver class or SQL fails;
 * updateMark writes zd_mark for one ID and returns the changed-row count.
 */
package test1;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import util.JDBCUtils;

public class jiekou implements chaxun {
    @Override
    public ArrayList<paper_2> querryAllData(){
        Connection conn=null;
        Statement stmt=null;
        ResultSet rs=null;
        ArrayList<paper_2> list=new ArrayList<>();
        try{
            // A ClassNotFoundException from here is caught below, so callers see it only as a null
            // result.
            conn=JDBCUtils.getConnection();
            stmt=conn.createStatement();
            // Only these seven columns are read, so the other paper_2 fields stay at their defaults.
            String sql="select ID,StuID,PapertypeID,Upload_filename,Local_filename,zd_mark,up_time from tb_jk1_papers2";
            rs=stmt.executeQuery(sql);
            while (rs.next()){
                paper_2 papers=new paper_2();
                papers.setID(rs.getLong("ID"));
                papers.setStuID(rs.getLong("StuID"));
                papers.setPapertypeID(rs.getLong("PapertypeID"));
                papers.setUpload_filename(rs.getNString("Upload_filename"));
                papers.setLocal_filename(rs.getNString("Local_filename"));
                papers.setZd_mark(rs.getInt("zd_mark"));
                papers.setUp_time(rs.getDate("up_time"));
                list.add(papers);
            }
            // The finally block still releases rs, stmt and conn after the list is chosen as the
            // result.
            return list;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }finally {
            JDBCUtils.release(rs,stmt,conn);
        }
        return null;
    }

    @Override
    public int updateMark(long ID ,int mark){
        Connection conn=null;
        Statement stmt=null;
        // The number of rows changed; stays 0 when the update fails.
        int res=0;
        System.out.println("SQL_UPDATE:"+mark);
        try{
            conn=JDBCUtils.getConnection();
            stmt=conn.createStatement();
            // For ID 7 and mark 1 this builds the text update tb_jk1_papers2 set zd_mark=1  where
            // ID=7; an ID that matches no row makes executeUpdate return 0.
            String sql="update tb_jk1_papers2 set zd_mark="+ Integer.toString(mark)+" "+" where ID="+ String.valueOf(ID);
            res=stmt.executeUpdate(sql);
        }catch(ClassNotFoundException e){
            e.printStackTrace();
        }catch(SQLException throwables){
            throwables.printStackTrace();
        }finally{
            JDBCUtils.release(stmt,conn);
        }
        return res;
    }
}
