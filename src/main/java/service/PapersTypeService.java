/*
 * Turns a list of PapersType into two-column string rows, with the type id as text and then the
 * type name, in list order. An empty list gives a zero-row array.
 */
package service;

import java.util.ArrayList;

import pojo.PapersType;

public class PapersTypeService {
    public String[][] papersTypeList(ArrayList<PapersType> list) {
        String[][] tbody = new String[list.size()][2];
        if (list.isEmpty()) {
            return tbody;
        }
        for (int i = 0; i < list.size(); i ++) {
            PapersType papersTypeItem = list.get(i);
            tbody[i][0] = String.valueOf(papersTypeItem.getPaper_type_id());
            tbody[i][1] = papersTypeItem.getPaper_type_name();
        }
        return tbody;
    }
}
