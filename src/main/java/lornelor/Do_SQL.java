/*
 * Runs the JDBC queries and updates behind the Swing windows. The two searches read rows of
 * tb_jk1_instructor1 into a String[][] with eight cells per row. The other methods insert, update
 * or delete rows. Each search runs the same prepared query twice: first only to count rows so the
 * result array can be sized, then again to fill it, so the result relies on the data not changing
 * between the two runs. Errors are printed and swallowed, so callers get a partly filled or empty
 * array, or false.
 */
package lornelor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class Do_SQL {
	//通过学期查询选课信息,返回列表,名称search_name就可以看出了
	public Object[][] search_name(Connection conn,String name_for_search){
		// i counts the matching rows in the first pass; j is the index of the next row to fill in
		// the second pass.
		int i = 0;
		int j = 0;
		try {
			//数据库中的表名！！！
			PreparedStatement stmt = conn.prepareStatement("select * from tb_jk1_instructor1 where semester_id = ?");
			stmt.setString(1, name_for_search);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sized from the first pass; if the count query failed, i stays 0 and an empty array is
		// returned. If the second pass sees fewer rows, trailing entries stay null; if it sees
		// more, the index error is caught below and the rows filled so far are returned.
		String res[][] = new String[i][];
		try {
			try {
				PreparedStatement stmt = conn.prepareStatement("select * from tb_jk1_instructor1 where semester_id = ?");
				stmt.setString(1, name_for_search);
				ResultSet rs = stmt.executeQuery();
			//重新开始
				while (rs.next()) {
					String inst_id = rs.getString("inst_id");
					String semester_id = rs.getString("semester_id");
					String teacher_id = rs.getString("teacher_id");

					String email = rs.getString("email");
					String message = rs.getString("message");
					String inst_confirm = rs.getString("inst_confirm");
					String inst_ask = rs.getString("inst_ask");
					String content = rs.getString("content");
					// The cell order here matches the eight column headers Result.show uses.
					String tmp[] = {inst_id,semester_id,teacher_id,email,message,inst_confirm,inst_ask,content};
					res[j] = tmp;
					j = j+1;
				}
				return res;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {}

		return res;
	}
	/**
	 * Uses the same count-then-fill approach as search_name, but filters on the number column and
	 * reads columns by their Chinese labels.
	 */
	public Object[][] search_number(Connection conn,String number_for_search){
		int i = 0;
		int j = 0;
		try {
			PreparedStatement stmt = conn.prepareStatement("select * from tb_jk1_instructor1 where number = ?");
			stmt.setString(1, number_for_search);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		String res[][] = new String[i][];
		try {
			try {
				PreparedStatement stmt = conn.prepareStatement("select * from tb_jk1_instructor1 where number = ?");
				stmt.setString(1, number_for_search);
				ResultSet rs = stmt.executeQuery();
				while (rs.next()) {
					String inst_id = rs.getString("选择编号");
					String semester_id = rs.getString("学期");
					String teacher_id = rs.getString("老师编号");
					String email = rs.getString("邮箱");
					String message = rs.getString("留言");
					String inst_confirm = rs.getString("导师确认");
					String inst_ask = rs.getString("老师提问");
					String content = rs.getString("注意事项");

					String tmp[] = {inst_id,semester_id,teacher_id,email,message,inst_confirm,inst_ask,content};
					res[j] = tmp;
					j = j+1;
				}
				return res;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {}
		return res;
	}
	/**
	 * The int flag is bound as its decimal string, so 1 is stored as "1" in
	 * email_notice_guide_teacher.
	 */
	public void add(Connection conn,String guide_adviser_id,String stu_id,String stu_self_introduce,int email) {
		try {
			PreparedStatement stmt = conn.prepareStatement("insert into tb_jk1_tutor_stu1(guide_adviser_id,stu_id,stu_self_introduce,email_notice_guide_teacher) values(?,?,?,?)");
			stmt.setString(1, guide_adviser_id);
			stmt.setString(2, stu_id);
			stmt.setString(3, stu_self_introduce);
			stmt.setString(4, String.valueOf(email));
			stmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void delete_by_number(Connection conn,String number) {
		try {
			// Removes every student row whose number equals the argument; failures are only
			// printed.
			PreparedStatement stmt = conn.prepareStatement("delete from student where number = ?");
			stmt.setString(1, number);
			stmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// Returns whether a row was changed; false when none matched or the update failed.
	public boolean change_by_num(Connection conn,String guide_adviser_id,String stu_id,String stu_self_introduce) {
		try {
			//在改的时候不要忘记吧相应的东西改掉
			PreparedStatement stmt = conn.prepareStatement("update tb_jk1_tutor_stu1 set guide_adviser_id=?,stu_id=?,stu_self_introduce=? where stu_id = ?");
			stmt.setString(1, guide_adviser_id);
			stmt.setString(2, stu_id);
			stmt.setString(3, stu_self_introduce);
			stmt.setString(4, stu_id);
			return stmt.executeUpdate() > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
