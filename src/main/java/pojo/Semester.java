/*
 * Plain holder for one semester row, filled by SemesterImpl. The id is a boxed Long, so it stays
 * null until set.
 */
package pojo;

public class Semester {
    // 学期id
    private Long semester_id;
    // 学期名称
    private String semester_name;

    public Long getSemester_id() {
        return semester_id;
    }

    public void setSemester_id(Long semester_id) {
        this.semester_id = semester_id;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;
    }
}
