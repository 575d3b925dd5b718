/*
 * Declares paper lookups: list all, filter by mark and text, and download by ID.
 */
package dao;

import java.util.ArrayList;

import pojo.Papers;

public interface PaperDao {
    ArrayList<Papers> querryAllData();

    ArrayList<Papers> cxselect(int id, String papersType, String semester, String student, String teacher);

    ArrayList<Papers> downloadPapers(int id);
}
