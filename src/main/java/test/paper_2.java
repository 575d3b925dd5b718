/*
 * Mutable data holder for one paper record, with a getter and setter per field and a toString that
 * prints every field. jiekou fills only the id, student, type, both file names, mark and upload
 * time. Every other field keeps its Java default: 0 for the int fields and null for the String,
 * Date and Integer fields. pingyue reads the id, upload name, student id, time and mark to build
 * its table rows. The mark it shows is the value that neirong sets to 1 or 2 through updateMark,
 * and pingyue re-reads it on refresh.
 */
package test;

import java.util.Date;

public class paper_2 {

    private long ID;//论文编号
    private long StuID;//上传论文学生编号
    private long PapertypeID;//论文种类编号
    private String Upload_filename;//上传文件名
    private String Local_filename;//本地存储文件名
    /**
     * Filled from zd_mark; neirong writes 1 for pass and 2 for fail, and a row never marked reads
     * back as whatever the column holds.
     */
    private int zd_mark;//指导老师评分
    private String zd_advice;//指导老师评语
    private String py_advice;//评阅老师评语
    /**
     * jiekou stores the value from getDate, so only the date part is kept, with no time of day.
     */
    private Date up_time;//上传时间
    /**
     * An Integer rather than an int, so unlike the other numeric fields it can be null, and it is
     * null whenever the row came from jiekou.
     */
    private Integer uper_ID;//教秘验收人
    private int email_zd;//发给指导教师的情况
    private int message_zd;
    private String content_zd;
    private int email_py;//发给评阅教师的情况
    private int message_py;
    private String content_py;
    private int email_stu;//发给学生的情况
    private int message_stu;
    private String content_stu;

    public long getID() {
        return ID;
    }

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

    @Override
    public String
    toString() {
        // Prints unset reference fields as null and labels the output Papers rather than the class
        // name.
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
