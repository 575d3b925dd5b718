/*
 * Holds one student's id and name as StudentDaoImpl maps them; both stay null until their setters
 * run.
 */
package pojo;

public class Student {
    // 学号
    private Long stu_id;
    // 学生姓名
    private String stu_name;

    public Long getStu_id() {
        return stu_id;
    }

    public void setStu_id(Long stu_id) {
        this.stu_id = stu_id;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }
}
