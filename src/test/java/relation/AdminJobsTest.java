/*
 * Drives the administrator window as user 30010. setUp runs Db.load and logs in through LoginTest
 * before each test, and each test opens one menu item and checks dialogs, tables and database
 * values. The guide-teacher test follows one inserted tb_jk1_instructor1 row from the JListDemo1
 * window into the teacher's confirmation table and a student's search. The paper-type test walks
 * add, modify and delete on ArticleTypeView, and the statistics test filters, downloads and
 * exports from the window found by its export button.
 */
package relation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import paper_type.ArticleTypeView;
import support.Db;
import support.Gui;

/** The administrator window and what it opens, as administrator 30010. */
class AdminJobsTest {
    private Window admin;

    @BeforeEach
    void setUp() throws Exception {
        Db.load();
        LoginTest.login("30010", "123456");
        admin = Gui.window("管理员端");
    }

    @AfterEach
    void tearDown() throws Exception {
        Gui.closeAll();
    }

    @Test
    void chosenGuideTeachersBecomeRowsThatTheTeacherAndStudentsSee() throws Exception {
        Gui.press(Gui.menuItem(admin, "指导老师设置"));
        Window setting = Gui.window("指导老师设置（管理员30010）");
        // The teacher list and the semester combo are the first of their kinds in the window.
        JList<?> teachers = Gui.find(setting, JList.class, 0);
        JComboBox<?> semester = Gui.find(setting, JComboBox.class, 0);
        // Index 1 in each picks the second teacher and the second semester, which the query
        // expects as teacher_id 10011 and semester_id '2'.
        Gui.edt(() -> teachers.setSelectedIndex(1));
        Gui.edt(() -> semester.setSelectedIndex(1));
        // Checkbox 1 is the text-message box, so the row must hold email 0 and message 1.
        Gui.click(Gui.find(setting, JCheckBox.class, 1));
        Gui.type(Gui.find(setting, JTextField.class, 0), "请确认第二学期指导");
        Gui.click(Gui.find(setting, "设置并通知"));
        assertEquals("已设置1位指导老师", Gui.answer(0));
        // "0 1 0 ..." reads email, message, inst_confirm and content; inst_confirm is 0 because
        // JListDemo1 inserts a fixed 0.
        assertEquals("0 1 0 请确认第二学期指导", Db.value("select concat_ws(' ', email, message, inst_confirm, content)"
                + " from jk1_1.tb_jk1_instructor1 where teacher_id=10011 and semester_id='2'"));

        LoginTest.login("10011", "123456");
        Gui.press(Gui.menuItem(Gui.window("教师端"), "指导老师确认"));
        JTable confirm = Gui.find(Gui.window("指导教师确认"), JTable.class, 0);
        // Row 1 of the teacher's confirmation table is the new row, with semester 2 in column 1
        // and the notice in column 4.
        assertEquals("2", confirm.getValueAt(1, 1));
        assertEquals("请确认第二学期指导", confirm.getValueAt(1, 4));

        LoginTest.login("20010", "123456");
        Gui.press(Gui.menuItem(Gui.window("学生端"), "学生选择指导教师"));
        Gui.click(Gui.find(Gui.window("学生选择指导教师"), "Search"));
        Window search = Gui.window("选课信息查询");
        Gui.type(Gui.find(search, JTextField.class, 0), "2");
        Gui.click(Gui.find(search, "Search"));
        JTable found = Gui.find(Gui.window("查询结果"), JTable.class, 0);
        // Searching semester 2 as student 20010 must list teacher 10011 in row 1, column 2.
        assertEquals("10011", found.getValueAt(1, 2));
    }

    @Test
    void choosingNoTeacherWritesNothing() throws Exception {
        Gui.press(Gui.menuItem(admin, "指导老师设置"));
        Gui.click(Gui.find(Gui.window("指导老师设置（管理员30010）"), "设置并通知"));
        assertEquals("请选择指导老师和学期", Gui.answer(0));
        // The count stays at the 3 rows present before the click, since nothing was written.
        assertEquals("3", Db.value("select count(*) from jk1_1.tb_jk1_instructor1"));
    }

    /** Waits for the list to show these type names, in this order. */
    private static void assertNames(JTable table, String expected) throws Exception {
        // Waits until column 1 matches, so the test still passes when the table refreshes after
        // the dialog.
        Gui.await("type list " + expected, () -> expected.equals(names(table)));
    }

    private static String names(JTable table) {
        StringBuilder names = new StringBuilder();
        for (int row = 0; row < table.getRowCount(); row++) {
            names.append(table.getValueAt(row, 1)).append(' ');
        }
        // Example: rows named 开题报告 and 毕业论文 give "开题报告 毕业论文".
        return names.toString().trim();
    }

    @Test
    void paperTypesAreListedAddedModifiedAndDeletedUnlessInUse() throws Exception {
        Gui.press(Gui.menuItem(admin, "资料类型管理"));
        ArticleTypeView view = Gui.window(ArticleTypeView.class);
        JTable table = Gui.find(view, JTable.class, 0);
        List<JTextField> fields = Gui.all(view, JTextField.class);
        // Sorting by y makes the indexes follow the fields from top to bottom, whatever order the
        // view added them in.
        fields.sort(Comparator.comparingInt(Component::getY));
        assertNames(table, "开题报告 毕业论文 外文翻译");

        Gui.type(fields.get(1), "任务书");
        // With sort value 2 the new type lists second; changing it to 9 later moves it to the
        // front.
        Gui.type(fields.get(2), "2");
        Gui.type(fields.get(3), "开题前提交");
        Gui.press((AbstractButton) Gui.find(view, "添加"));
        assertEquals("添加论文资料类型成功!", Gui.answer(0));
        assertNames(table, "开题报告 任务书 毕业论文 外文翻译");

        // Clicking a row copies its values into the fields, so field 1 then shows 任务书.
        Gui.clickCell(table, 1, 1);
        assertEquals("任务书", fields.get(1).getText());
        Gui.type(fields.get(1), "任务书终稿");
        Gui.type(fields.get(2), "9");
        Gui.press((AbstractButton) Gui.find(view, "修改"));
        assertEquals("修改论文资料类型成功!", Gui.answer(0));
        assertNames(table, "任务书终稿 开题报告 毕业论文 外文翻译");
        assertEquals("9", Db.value("select paper_type_sort from jk1_1.tb_jk1_paper_type1 where paper_type_name='任务书终稿'"));

        // Row 0 is now the modified type, and deleting it succeeds.
        Gui.clickCell(table, 0, 1);
        Gui.press((AbstractButton) Gui.find(view, "删除"));
        assertEquals("删除论文资料类型成功!", Gui.answer(0));
        assertNames(table, "开题报告 毕业论文 外文翻译");

        // Row 0 is then 开题报告, paper type 1, which papers use, so the delete is refused and the row
        // stays.
        Gui.clickCell(table, 0, 1);
        Gui.press((AbstractButton) Gui.find(view, "删除"));
        assertEquals("资料种类已被使用，不能删除!", Gui.answer(0));
        assertNames(table, "开题报告 毕业论文 外文翻译");
        assertEquals("1", Db.value("select count(*) from jk1_1.tb_jk1_paper_type1 where paper_type_id=1"));
    }

    @Test
    void paperTypesWithNoDatabaseSayThatAndStillOpen() throws Exception {
        // The menu item must report the failed connection and still open ArticleTypeView.
        Db.unreachable(() -> {
            Gui.press(Gui.menuItem(admin, "资料类型管理"));
            assertEquals("数据库连接失败!", Gui.answer(0));
            Gui.window(ArticleTypeView.class);
        });
    }

    /** The paper table a user sees: the one in front where the list stands (on the event thread). */
    private static JTable tableAt(Window query) {
        Container pane = ((JFrame) query).getContentPane();
        // (200, 250) lies in the list area; the deepest component there is either the scroll pane
        // itself or something inside it.
        Component atList = SwingUtilities.getDeepestComponentAt(pane, 200, 250);
        Container scroll = atList instanceof JScrollPane ? (JScrollPane) atList
                : SwingUtilities.getAncestorOfClass(JScrollPane.class, atList);
        // Returns null when no scroll pane is found there, which the await in the query test
        // treats as not ready.
        return scroll == null ? null : (JTable) ((JScrollPane) scroll).getViewport().getView();
    }

    private static JTable shownTable(Window query) throws Exception {
        // Component lookups run on the event thread, hence the Gui.edt wrapper.
        return Gui.edt(() -> tableAt(query));
    }

    @Test
    void queryStatisticsListsFiltersDownloadsAndExports() throws Exception {
        Gui.press(Gui.menuItem(admin, "查询统计"));
        Window query = Gui.windowWith("导出Excel");
        // Unfiltered, the statistics list shows all 3 papers.
        assertEquals(3, shownTable(query).getRowCount());

        JComboBox<?> status = Gui.find(query, JComboBox.class, 0);
        Gui.edt(() -> status.setSelectedItem("已通过"));
        Gui.press((AbstractButton) Gui.find(query, "查询"));
        // tableAt is asked again on each poll, so a table that replaces the old one is still
        // found.
        Gui.await("filtered list shown", () -> tableAt(query) != null && tableAt(query).getRowCount() == 1);
        JTable shown = shownTable(query);
        // The filtered row reads paper id 2, status, teacher name and student name in columns 0 to
        // 3.
        assertEquals("2 已通过 王老师 李四", shown.getValueAt(0, 0) + " " + shown.getValueAt(0, 1) + " "
                + shown.getValueAt(0, 2) + " " + shown.getValueAt(0, 3));

        JTextField number = Gui.find(query, JTextField.class, 0);
        // Non-digit input such as "二" must be refused before any download.
        Gui.type(number, "二");
        Gui.press((AbstractButton) Gui.find(query, "下载"));
        assertEquals("请输入有效的序号！", Gui.answer(0));
        Gui.type(number, "2");
        Gui.press((AbstractButton) Gui.find(query, "下载"));
        assertEquals("下载成功！请在对应文件夹下查看！", Gui.answer(0));
        // Downloading paper 2 writes 2.txt with that paper's stored text.
        assertEquals("paper of lisi", new String(Files.readAllBytes(new File("d:\\0java\\2.txt").toPath()), StandardCharsets.UTF_8));

        Gui.press((AbstractButton) Gui.find(query, "导出Excel"));
        assertEquals("导出成功！请在对应文件夹下查看！", Gui.answer(0));
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream("d:\\0java\\papers.xls"))) {
            Sheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 1 means a header row plus the single filtered paper;
            // the export follows the current filter.
            assertEquals(1, sheet.getLastRowNum());
            assertEquals("序号", sheet.getRow(0).getCell(0).getStringCellValue());
            // Column 3 holds the student and column 5 the paper type name.
            assertEquals("李四", sheet.getRow(1).getCell(3).getStringCellValue());
            assertEquals("毕业论文", sheet.getRow(1).getCell(5).getStringCellValue());
        }
    }
}
