/*
 * Holds one paper row of tb_jk1_papers2 as private fields, each with a getter and setter, plus a
 * toString that prints them all. jiekou fills only ID, StuID, PapertypeID, Upload_filename,
 * Local_filename, zd_mark and up_time. The advice, uploader and notification fields keep their
 * defaults, 0 or null, unless something else sets them. pingyue reads ID, Upload_filename, StuID,
 * up_time and zd_mark to build its table rows.
 */
package test1;

import java.util.Date;

public class paper_2 {
    /**
     * Shown in pingyue's first column and used by updateMark as the where key.
     */
    private long ID;                 //学生论文表ID
    private long StuID;              //所属学生ID
    private long PapertypeID;        //毕业设计类型ID
    /**
     * The download in neirong matches this column exactly in its where clause.
     */
    private String Upload_filename;  //上传的文件名
    private String Local_filename;   //保存在服务器之后的文件名
    /**
     * neirong writes 1 or 2 here through updateMark; an unset object holds 0, and a SQL NULL read
     * with getInt also arrives as 0.
     */
    private int zd_mark;             //指导老师的评分
    private String zd_advice;        //指导老师的意见
    private String py_advice;        //评阅老师的意见
    /**
     * Typed as java.util.Date; jiekou stores the java.sql.Date from getDate, which carries only
     * the date part.
     */
    private Date up_time;            //上传时间
    /**
     * An Integer rather than an int, so it can hold null when no uploader is set.
     */
    private Integer uper_ID;         //上传者ID
    private int email_zd;            //是否给指导老师发过提醒邮件 0/1
    private int message_zd;          //是否给指导老师发过提醒短信 0/1
    private String content_zd;       //给指导老师发的内容
    private int email_py;            //是否给评阅老师发过提醒邮件 0/1
    private int message_py;          //是否给评阅老师发过提醒短信 0/1
    private String content_py;       //给评阅老师发的内容
    private int email_stu;           //是否给学生发过提醒邮件 0/1
    private int message_stu;         //是否给学生发过提醒短信 0/1
    private String content_stu;      //给学生发的内容

    public long getID() {
        return ID;
    }

    /**
     * Setting this picks which row a later updateMark call would change, since the mark update
     * matches on ID.
     */
    public void setID(long ID) {
        this.ID = ID;
    }

    public long getStuID() {
        return StuID;
    }

    public void setStuID(long stuID) {
        StuID = stuID;
    }

    public long getPapertypeID() {
        return PapertypeID;
    }

    public void setPapertypeID(long papertypeID) {
        PapertypeID = papertypeID;
    }

    public String getUpload_filename() {
        return Upload_filename;
    }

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

    /**
     * Labels the output Papers rather than paper_2; string fields are wrapped in single quotes,
     * unset ones print as null, and unset numbers print as 0.
     */
    @Override
    public String toString() {
        return "Papers{" +
                "ID=" + ID +
                ", StuID=" + StuID +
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
