/*
 * Declares a lookup returning every semester for selection lists.
 */
package dao;

import java.util.ArrayList;

import pojo.Semester;

public interface SemesterDao {
//    获取学期列表
    ArrayList<Semester> querryAllData();
}
