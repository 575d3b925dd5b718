package util;

import dao.PaperDaoImpl;

import java.util.ArrayList;

import javax.swing.JComboBox;

import pojo.Papers;

//筛选并且放入JComboBox

public class printArr {
    /**
     * Fills the box with a placeholder at index 0, then every column of each row after the first;
     * earlier items stay, so repeated calls add duplicates.
     */
    public static void printArr2(String[][] arr, JComboBox jComboBox) {
        jComboBox.insertItemAt("--请选择", 0);
        jComboBox.setSelectedIndex(0);
        for (String[] row : arr) {
            // 跳过每行第一列
            for (int col = 1; col < row.length; col++) {
                // A row with one column adds nothing.
                jComboBox.addItem(row[col]);
            }
        }
    }

    public static void toExcel(ArrayList<Papers> downloadPapers) {
    }

    public static void xzPapersItem(int xzID) {
        PaperDaoImpl paperDao = new PaperDaoImpl();
        ArrayList<Papers> papers = paperDao.downloadPapers(xzID);
        System.out.println(papers);
    }
}
