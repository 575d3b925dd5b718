/*
 * Holds one teacher's id and name from TeacherDaoImpl. JListDemo1 renders both, so an unset id
 * shows there as "null".
 */
package pojo;

public class Teacher {
    // 教师id
    private Long teacher_id;
    // 教师姓名
    private String teacher_name;

    public Long getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(Long teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}
