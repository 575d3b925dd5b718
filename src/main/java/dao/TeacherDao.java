/*
 * Declares a lookup returning every teacher for selection lists.
 */
package dao;

import java.util.ArrayList;

import pojo.Teacher;

public interface TeacherDao {
    //获取教师列表
    ArrayList<Teacher> getTeacherList();
}
