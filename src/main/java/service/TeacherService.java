/*
 * Converts a list of Teacher into two-column string rows, with the id as text and then the name,
 * keeping list order. An empty list yields a zero-row array.
 */
package service;

import java.util.ArrayList;

import pojo.Teacher;

public class TeacherService {
    public String[][] teacherList(ArrayList<Teacher> list) {
        String[][] tbody = new String[list.size()][2];

        if (list.isEmpty()) {
            return tbody;
        }

        for (int i = 0; i < list.size(); i ++) {
            Teacher teacherItem = list.get(i);
            tbody[i][0] = String.valueOf(teacherItem.getTeacher_id());
            tbody[i][1] = teacherItem.getTeacher_name();
        }
        return tbody;
    }
}
