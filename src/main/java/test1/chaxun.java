/*
 * Contract for reading every paper row and setting one paper's mark.
 */
package test1;

import java.util.ArrayList;

public interface chaxun {
    ArrayList<paper_2> querryAllData();
    int updateMark(long ID, int mark);
}
