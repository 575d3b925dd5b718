/*
 * Provides static helpers: one fills a combo box with a placeholder followed by array values, one
 * writes a list of papers to an .xls sheet through PapersService.list2Array, and one loads papers
 * for an id through PaperDaoImpl and prints them.
 */
package util;

import dao.PaperDaoImpl;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JComboBox;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import pojo.Papers;

import service.PapersService;

//筛选并且放入JComboBox

public class printArr {
    public static void printArr2(String[][] arr, JComboBox jComboBox) {
        // The placeholder goes in at index 0 and is selected before any data is added, so it stays
        // first and the data items follow in row order.
        jComboBox.insertItemAt("--请选择", 0);
        jComboBox.setSelectedIndex(0);
        for (String[] row : arr) {
            // 跳过每行第一列
            for (int col = 1; col < row.length; col++) {
                // For example, the row {"1","A","B"} adds "A" and then "B".
                jComboBox.addItem(row[col]);
            }
        }
    }

    // 把查询统计的文档列表(六列)写入下载目录的papers.xls
    public static void toExcel(ArrayList<Papers> downloadPapers) {
        String[] name = { "序号", "审核状态", "教师", "学生", "学期", "文档类型" };
        String[][] data = new PapersService().list2Array(downloadPapers);
        // Try-with-resources closes the stream and the workbook whether or not writing fails.
        try (HSSFWorkbook workbook = new HSSFWorkbook();
             FileOutputStream out = new FileOutputStream("d:\\0java\\papers.xls")) {
            Sheet sheet = workbook.createSheet("论文列表");
            Row head = sheet.createRow(0);
            for (int col = 0; col < name.length; col++) {
                head.createCell(col).setCellValue(name[col]);
            }
            for (int i = 0; i < data.length; i++) {
                // Data starts at sheet row 1 because row 0 holds the header, and each data row
                // must have at least six columns.
                Row row = sheet.createRow(i + 1);
                for (int col = 0; col < name.length; col++) {
                    row.createCell(col).setCellValue(data[i][col]);
                }
            }
            workbook.write(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void xzPapersItem(int xzID) {
        PaperDaoImpl paperDao = new PaperDaoImpl();
        ArrayList<Papers> papers = paperDao.downloadPapers(xzID);
        // The list is only printed to the console and is not returned.
        System.out.println(papers);
    }
}
