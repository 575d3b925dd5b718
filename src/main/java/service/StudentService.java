/*
 * Converts a list of Student into two-column string rows, with the id as text and then the name,
 * in list order. An empty list returns a zero-row array.
 */
package service;

import java.util.ArrayList;

import pojo.Student;

public class StudentService {
    public String[][] studentList(ArrayList<Student> list) {
        String[][] tbody = new String[list.size()][2];

        if (list.isEmpty()) {
            return tbody;
        }

        for (int i = 0; i < list.size(); i ++) {
            Student studentItem = list.get(i);
            tbody[i][0] = String.valueOf(studentItem.getStu_id());
            tbody[i][1] = studentItem.getStu_name();
        }
        return tbody;
    }
}
