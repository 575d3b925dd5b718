/*
 * Drives the student window's menu items as student 20010 and checks what each action stores in
 * the database. Each test reloads the seed and logs in again, so rows changed by one test never
 * reach the next. The helpers open the tutor-choice window from the menu and run a semester search
 * that returns the result table. Database checks read single values through Db.value after the
 * dialog that ends each action has been answered.
 */
package relation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.Db;
import support.Gui;

/** The student window and what it opens, as student 20010. */
class StudentJobsTest {
    private Window student;

    @BeforeEach
    void setUp() throws Exception {
        Db.load();
        LoginTest.login("20010", "123456");
        student = Gui.window("学生端");
    }

    @AfterEach
    void tearDown() throws Exception {
        Gui.closeAll();
    }

    private Window tutorWindow() throws Exception {
        Gui.press(Gui.menuItem(student, "学生选择指导教师"));
        return Gui.window("学生选择指导教师");
    }

    /**
     * Each search opens a new 查询结果 window, and Gui.window returns the first showing window with
     * that title, so a caller that searches twice must dispose the earlier result window first.
     */
    private JTable search(Window searchWindow, String semester) throws Exception {
        Gui.type(Gui.find(searchWindow, JTextField.class, 0), semester);
        Gui.click(Gui.find(searchWindow, "Search"));
        return Gui.find(Gui.window("查询结果"), JTable.class, 0);
    }

    @Test
    void searchListsTheInstructorRowsOfTheSemesterTyped() throws Exception {
        Gui.click(Gui.find(tutorWindow(), "Search"));
        Window searchWindow = Gui.window("选课信息查询");

        // Semester 1 yields two seed rows whose third column holds the instructor ids 10010 and
        // 10011 as strings, while semester 9 yields none.
        JTable table = search(searchWindow, "1");
        assertEquals(2, table.getRowCount());
        assertEquals("10010", table.getValueAt(0, 2));
        assertEquals("10011", table.getValueAt(1, 2));
        Window first = Gui.window("查询结果");
        Gui.edt(first::dispose);

        assertEquals(0, search(searchWindow, "9").getRowCount());
    }

    @Test
    void choosingATutorStoresTheChoiceWithTheNoticeFlag() throws Exception {
        Window index = tutorWindow();
        // The first field takes adviser id 3 and the second the self-introduction; ticking the
        // check box is what stores the notice flag as 1.
        Gui.type(Gui.find(index, JTextField.class, 0), "3");
        Gui.type(Gui.find(index, JTextField.class, 1), "想做课题三");
        Gui.click(Gui.find(index, JCheckBox.class, 0));
        Gui.click(Gui.find(index, "choose!"));
        assertEquals("学生id:20010 已选择导师id:3", Gui.answer(0));

        assertEquals("想做课题三", Db.value("select stu_self_introduce from jk1_1.tb_jk1_tutor_stu1 where stu_id=20010 and guide_adviser_id=3"));
        assertEquals("1", Db.value("select email_notice_guide_teacher from jk1_1.tb_jk1_tutor_stu1 where stu_id=20010 and guide_adviser_id=3"));
    }

    @Test
    void changingTheChoiceUpdatesTheStudentsRow() throws Exception {
        Gui.click(Gui.find(tutorWindow(), "change"));
        Window change = Gui.window("修改选择信息");
        Gui.type(Gui.find(change, JTextField.class, 0), "2");
        Gui.type(Gui.find(change, JTextField.class, 1), "20010");
        Gui.type(Gui.find(change, JTextField.class, 2), "改选李老师");
        Gui.click(Gui.find(change, "change!"));
        // Answering the dialog also makes sure the change handler has run before the rows are
        // read.
        Gui.answer(0);

        assertEquals("2", Db.value("select guide_adviser_id from jk1_1.tb_jk1_tutor_stu1 where stu_id=20010"));
        assertEquals("改选李老师", Db.value("select stu_self_introduce from jk1_1.tb_jk1_tutor_stu1 where stu_id=20010"));
        // Student 20011 keeps adviser 1, so the update touches only the typed student's row.
        assertEquals("1", Db.value("select guide_adviser_id from jk1_1.tb_jk1_tutor_stu1 where stu_id=20011"));

        // Student 20099 has no row, so the same change fails.
        Gui.type(Gui.find(change, JTextField.class, 1), "20099");
        Gui.click(Gui.find(change, "change!"));
        assertEquals("修改失败!", Gui.answer(0));
    }

    @Test
    void notifyingTheTeacherSetsTheNoticeFlagOfOnlyThisStudentsChoice() throws Exception {
        Gui.click(Gui.find(tutorWindow(), "通知教师"));
        Window notice = Gui.window("通知教师");
        Gui.type(Gui.find(notice, JTextField.class, 0), "1");
        Gui.click(Gui.find(notice, "Send!"));
        assertEquals("通知成功", Gui.answer(0));

        assertEquals("1", Db.value("select email_notice_guide_teacher from jk1_1.tb_jk1_tutor_stu1 where stu_id=20010"));
        // The other student's flag stays 0.
        assertEquals("0", Db.value("select email_notice_guide_teacher from jk1_1.tb_jk1_tutor_stu1 where stu_id=20011"));
    }

    @Test
    void uploadStoresEachFileOfTheUploadFolderAndNothingForAMissingOne() throws Exception {
        File folder = new File("D:\\0java\\");
        folder.mkdirs();
        Files.write(new File(folder, "thesis.txt").toPath(), "my thesis".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "draft.txt").toPath(), "my draft".getBytes(StandardCharsets.UTF_8));
        Gui.press(Gui.menuItem(student, "学生上传资料"));
        Window upload = Gui.window("学生上传");

        Gui.type(Gui.find(upload, JTextField.class, 0), "thesis.txt");
        // find returns a Component, so the cast is needed for press, which runs the button's
        // action with doClick.
        Gui.press((javax.swing.AbstractButton) Gui.find(upload, "上   传"));
        assertEquals("上传成功", Gui.answer(0));
        assertEquals("my thesis", Db.value("select filecontent from jk1_1.tb_jk1_papers3 where Upload_filename='thesis.txt'"));

        Gui.type(Gui.find(upload, JTextField.class, 0), "draft.txt");
        Gui.press((javax.swing.AbstractButton) Gui.find(upload, "上   传"));
        assertEquals("上传成功", Gui.answer(0));
        // The second file gets a row of its own, which is expected to have ID 4.
        assertEquals("4", Db.value("select ID from jk1_1.tb_jk1_papers3 where Upload_filename='draft.txt'"));

        Gui.type(Gui.find(upload, JTextField.class, 0), "missing.txt");
        Gui.press((javax.swing.AbstractButton) Gui.find(upload, "上   传"));
        assertTrue(Gui.answer(0).startsWith("上传失败"));
        // A missing file leaves a failure message and stores no row.
        assertNull(Db.value("select ID from jk1_1.tb_jk1_papers3 where Upload_filename='missing.txt'"));
    }

    @Test
    void initialiseReopensEachRoleWindowAndCancelledExitKeepsItOpen() throws Exception {
        Window teacher = openRole("10010", "教师端");
        Window admin = openRole("30010", "管理员端");
        for (Window role : new Window[] {student, teacher, admin}) {
            // The role windows are Frames, so the cast gives the title used to find each reopened
            // window.
            String title = ((java.awt.Frame) role).getTitle();
            Gui.press(Gui.menuItem(role, "初始化"));
            // 初始化 disposes the role window and shows a new one with the same title; waiting for
            // the old one to go keeps Gui.window from returning it.
            Gui.await(title + " disposed", () -> !role.isDisplayable());
            Window again = Gui.window(title);

            Gui.press(Gui.menuItem(again, "退出"));
            // The second button of the confirm dialog declines the exit.
            assertEquals("确定要退出吗?", Gui.answer(1));
            // Lets the event thread finish handling the declined exit before the window is
            // checked.
            Gui.flush();
            assertTrue(again.isShowing());
        }
    }

    private static Window openRole(String account, String title) throws Exception {
        LoginTest.login(account, "123456");
        return Gui.window(title);
    }
}
