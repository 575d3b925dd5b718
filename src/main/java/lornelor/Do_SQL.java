package lornelor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class Do_SQL {
	//通过学期查询选课信息,返回列表,名称search_name就可以看出了
	public Object[][] search_name(Connection conn,String name_for_search){
		// The query runs twice: the first pass only counts rows so the result array can be sized,
		// and the second fills it. If rows are added between the passes, res[j] overflows and the
		// outer catch swallows it, so res may come back with null rows.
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
		// If the count query fails, i stays 0 and an empty array is returned.
		String res[][] = new String[i][];
		try {
			try {
				PreparedStatement stmt = conn.prepareStatement("select * from tb_jk1_instructor1 where semester_id = ?");
				stmt.setString(1, name_for_search);
				ResultSet rs = stmt.executeQuery();
			//重新开始
				while (rs.next()) {
					String name = rs.getString("inst_id");
					String sex = rs.getString("semester_id");
					String number = rs.getString("teacher_id");

					String age = rs.getString("email");
					String class1 = rs.getString("message");
					String grade = rs.getString("inst_confirm");
					String Task = rs.getString("inst_ask");
					String Notic = rs.getString("content");
					// The field order here must match the eight column names in Result.show, since
					// the rows go straight into its table.
					String tmp[] = {name,sex,number,age,class1,grade,Task,Notic};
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
	 * This uses the same count-then-fill pattern as search_name, but it filters on a number column
	 * and reads columns by their Chinese names.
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
					String name = rs.getString("选择编号");
					String sex = rs.getString("学期");
					String number = rs.getString("老师编号");
					String age = rs.getString("邮箱");
					String class1 = rs.getString("留言");
					String grade = rs.getString("导师确认");
					String Task = rs.getString("老师提问");
					String Notic = rs.getString("注意事项");

					String tmp[] = {name,sex,number,age,class1,grade,Task,Notic};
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
	 * The email flag is stored as its decimal string, so for example 1 becomes "1".
	 */
	public void add(Connection conn,String name,String sex,String stu,int email) {
		try {
			PreparedStatement stmt = conn.prepareStatement("insert into tb_jk1_tutor_stu1(guide_adviser_id,stu_id,stu_self_introduce,email_notice_guide_teacher) values(?,?,?,?)");
			stmt.setString(1, name);
			stmt.setString(2, sex);
			stmt.setString(3, stu);
			stmt.setString(4, String.valueOf(email));
			stmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void delete_by_number(Connection conn,String number) {
		try {
			PreparedStatement stmt = conn.prepareStatement("delete from student where number = ?");
			stmt.setString(1, number);
			stmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// Returns whether a row was changed; false when none matched or the update failed.
	public boolean change_by_num(Connection conn,String name,String sex,String number) {
		try {
			//在改的时候不要忘记吧相应的东西改掉
			PreparedStatement stmt = conn.prepareStatement("update tb_jk1_tutor_stu1 set guide_adviser_id=?,stu_id=?,stu_self_introduce=? where stu_id = ?");
			stmt.setString(1, name);
			stmt.setString(2, sex);
			stmt.setString(3, number);
			stmt.setString(4, sex);
			return stmt.executeUpdate() > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
