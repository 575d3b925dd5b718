/*
 * Converts a list of Semester into two-column string rows, with the id as text and then the name,
 * keeping list order. An empty list yields a zero-row array.
 */
package service;

import java.util.ArrayList;

import pojo.Semester;

public class SemesterService {
    public String[][] semesterList(ArrayList<Semester> list) {
        String[][] tbody = new String[list.size()][2];

        if (list.isEmpty()) {
            return tbody;
        }
        for (int i = 0; i < list.size(); i ++) {
            Semester semesterItem = list.get(i);
            tbody[i][0] = String.valueOf(semesterItem.getSemester_id());
            tbody[i][1] = semesterItem.getSemester_name();
        }
        return tbody;
    }
}
