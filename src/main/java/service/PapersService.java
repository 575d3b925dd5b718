/*
 * Turns a list of Papers into table rows of six strings: id, review status, teacher name, student
 * name, semester name and paper type name. The status cell maps zd_mark 0 to 未审核, 1 to 已通过, and
 * any other value to 驳回.
 */
package service;

import java.util.ArrayList;

import pojo.Papers;

public class PapersService {
    public String[][] list2Array(ArrayList<Papers> list) {
        String[][] tbody = new String[list.size()][6];

        // With an empty list the array already has zero rows, so returning here gives the same
        // result the loop would.
        if (list.isEmpty()) {
            return tbody;
        }

        for (int i = 0; i < list.size(); i ++) {
            Papers papersItem = list.get(i);
            int zd_mark = papersItem.getZd_mark();
            tbody[i][0] = String.valueOf(papersItem.getID());
            if (zd_mark == 0) {
                tbody[i][1] = "未审核";
            } else {
                if (zd_mark == 1) {
                    tbody[i][1] = "已通过";
                } else {
                    tbody[i][1] = "驳回";
                }
            }
            tbody[i][2] = papersItem.getTeacher_name();
            tbody[i][3] = papersItem.getStu_name();
            tbody[i][4] = papersItem.getSemester_name();
            tbody[i][5] = papersItem.getPaper_type_name();
        }
        return tbody;
    }
}
