/*
 * Declares a lookup returning every student for selection lists.
 */
package dao;

import java.util.ArrayList;

import pojo.Student;

public interface StudentDao {

    //    获取学生列表
    ArrayList<Student> getStudentList();
}
