/*
 * Holds one paper record as a mutable bean: ids for the paper, student, paper type and uploader,
 * names for the teacher, student, type and semester, two file path strings, an upload time, and
 * groups of advice text, int values and content strings tagged zd, py and stu. Every getter
 * returns its field as stored, and every setter assigns its field without checks, so the object
 * carries whatever a caller last wrote. toString prints all fields on one line.
 */
package pojo;

import java.util.Date;

public class Papers {
    // 论文id
    private Long ID;
    // 学号
    private Long StuID;
    /**
     * Primitive int, so an unset count reads 0 and cannot be told apart from a real zero; the
     * boxed id fields read null when unset.
     */
    private int count;
    // 老师姓名
    private String teacher_name;
    // 学生姓名
    private String stu_name;
    // 论文类别名称
    private String paper_type_name;
    // 提交学期名称
    private String semester_name;
    // 论文类型
    private Long PapertypeID;
    // 上传路径
    private String Upload_filename;
    // 本地路径
    private String Local_filename;
    /**
     * The int fields here and in the zd, py and stu groups below default to 0 when never set,
     * while the String fields beside them default to null.
     */
    private int zd_mark;
    private String zd_advice;
    // 评阅意见
    private String py_advice;
    /**
     * Date is mutable and getUp_time hands back this same reference, so a caller that changes the
     * returned Date changes this record too.
     */
    private Date up_time;
    // 上传学生id
    private Integer uper_ID;

    private int email_zd;
    private int message_zd;
    private String content_zd;
    // 邮件评阅
    private int email_py;
    // 短信评阅
    private int message_py;
    // 内容评阅
    private String content_py;
    // 邮件学生
    private int email_stu;
    // 短信学生
    private int message_stu;
    // 内容学生
    private String content_stu;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Long getStuID() {
        return StuID;
    }

    /**
     * The field name is capitalised and the parameter is not, so the assignment needs no this
     * qualifier; renaming either one to match the other would make it assign the parameter to
     * itself.
     */
    public void setStuID(Long stuID) {
        StuID = stuID;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public String getPaper_type_name() {
        return paper_type_name;
    }

    public void setPaper_type_name(String paper_type_name) {
        this.paper_type_name = paper_type_name;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;
    }

    /**
     * PapertypeID holds the type's id while paper_type_name holds its name; the setters do not
     * keep the two consistent with each other.
     */
    public Long getPapertypeID() {
        return PapertypeID;
    }

    public void setPapertypeID(Long papertypeID) {
        PapertypeID = papertypeID;
    }

    public String getUpload_filename() {
        return Upload_filename;
    }

    /**
     * Same pattern as setStuID: Upload_filename is the field and upload_filename is the parameter.
     */
    public void setUpload_filename(String upload_filename) {
        Upload_filename = upload_filename;
    }

    public String getLocal_filename() {
        return Local_filename;
    }

    public void setLocal_filename(String local_filename) {
        Local_filename = local_filename;
    }

    public int getZd_mark() {
        return zd_mark;
    }

    public void setZd_mark(int zd_mark) {
        this.zd_mark = zd_mark;
    }

    public String getZd_advice() {
        return zd_advice;
    }

    public void setZd_advice(String zd_advice) {
        this.zd_advice = zd_advice;
    }

    public String getPy_advice() {
        return py_advice;
    }

    public void setPy_advice(String py_advice) {
        this.py_advice = py_advice;
    }

    public Date getUp_time() {
        return up_time;
    }

    public void setUp_time(Date up_time) {
        this.up_time = up_time;
    }

    public Integer getUper_ID() {
        return uper_ID;
    }

    public void setUper_ID(Integer uper_ID) {
        this.uper_ID = uper_ID;
    }

    public int getEmail_zd() {
        return email_zd;
    }

    public void setEmail_zd(int email_zd) {
        this.email_zd = email_zd;
    }

    public int getMessage_zd() {
        return message_zd;
    }

    public void setMessage_zd(int message_zd) {
        this.message_zd = message_zd;
    }

    public String getContent_zd() {
        return content_zd;
    }

    public void setContent_zd(String content_zd) {
        this.content_zd = content_zd;
    }

    public int getEmail_py() {
        return email_py;
    }

    public void setEmail_py(int email_py) {
        this.email_py = email_py;
    }

    public int getMessage_py() {
        return message_py;
    }

    public void setMessage_py(int message_py) {
        this.message_py = message_py;
    }

    public String getContent_py() {
        return content_py;
    }

    public void setContent_py(String content_py) {
        this.content_py = content_py;
    }

    public int getEmail_stu() {
        return email_stu;
    }

    public void setEmail_stu(int email_stu) {
        this.email_stu = email_stu;
    }

    public int getMessage_stu() {
        return message_stu;
    }

    public void setMessage_stu(int message_stu) {
        this.message_stu = message_stu;
    }

    public String getContent_stu() {
        return content_stu;
    }

    public void setContent_stu(String content_stu) {
        this.content_stu = content_stu;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print as null when unset, up_time goes
        // through Date.toString, and numbers print bare, so an unset count shows as 0.
        return "Papers{" +
                "ID=" + ID +
                ", StuID=" + StuID +
                ", count=" + count +
                ", teacher_name='" + teacher_name + '\'' +
                ", stu_name='" + stu_name + '\'' +
                ", paper_type_name='" + paper_type_name + '\'' +
                ", semester_name='" + semester_name + '\'' +
                ", PapertypeID=" + PapertypeID +
                ", Upload_filename='" + Upload_filename + '\'' +
                ", Local_filename='" + Local_filename + '\'' +
                ", zd_mark=" + zd_mark +
                ", zd_advice='" + zd_advice + '\'' +
                ", py_advice='" + py_advice + '\'' +
                ", up_time=" + up_time +
                ", uper_ID=" + uper_ID +
                ", email_zd=" + email_zd +
                ", message_zd=" + message_zd +
                ", content_zd='" + content_zd + '\'' +
                ", email_py=" + email_py +
                ", message_py=" + message_py +
                ", content_py='" + content_py + '\'' +
                ", email_stu=" + email_stu +
                ", message_stu=" + message_stu +
                ", content_stu='" + content_stu + '\'' +
                '}';
    }
}
