/*
 * Drives the guide-teacher section of MainView through its Swing windows and checks both the
 * dialog text that Gui.answer(0) returns and the rows left in the xm1 tables. Every test starts
 * after Db.load and ends with all windows closed. The helpers build on each other: loginWindow
 * launches the program and opens the login window, login fills it and returns the answer,
 * teacherMain logs in as 10010, and selectedStudents opens that teacher's student list from the
 * main window.
 */
package system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.List;

import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.Db;
import support.Gui;

/** system.MainView's guide-teacher part over database xm1. */
class GuideTeacherJobsTest {

    @BeforeEach
    void setUp() throws Exception {
        // The tests assume the fixed starting state from Db.load, for example three users, pending
        // applications 11 and 12, and selected student 13.
        Db.load();
    }

    @AfterEach
    void tearDown() throws Exception {
        // Closing every window keeps one test's windows from being matched by title in the next
        // test.
        Gui.closeAll();
    }

    /** Starts system.MainView as its main method does and opens 指导教师板块's login window. */
    private static Window loginWindow() throws Exception {
        Gui.edt(() -> MainView.main(new String[0]));
        Gui.click(Gui.find(Gui.window("论文管理系统"), "指导教师板块"));
        return Gui.window("登录");
    }

    private static String login(Window login, String account, String password) throws Exception {
        Gui.type(Gui.find(login, JTextField.class, 0), account);
        Gui.type(Gui.find(login, JPasswordField.class, 0), password);
        Gui.click(Gui.find(login, "登录"));
        // Callers compare the answer with 登陆成功 or 账号或密码错误, so a failed login is reported here
        // rather than by an exception.
        return Gui.answer(0);
    }

    /** Logs in as the seed guide teacher 10010 and returns 指导教师端. */
    private static Window teacherMain() throws Exception {
        assertEquals("登陆成功", login(loginWindow(), "10010", "123456"));
        return Gui.window("指导教师端");
    }

    private static String register(String account, String password, String confirm) throws Exception {
        Gui.click(Gui.find(loginWindow(), "注册"));
        Window form = Gui.window("指导教师注册");
        // The fields are filled by position, so this depends on the form's text field order: index
        // 3 is the account and index 4 is the name that later appears in the welcome text 欢迎您，周老师.
        List<JTextField> fields = Gui.all(form, JTextField.class);
        Gui.type(fields.get(0), "zhou");
        Gui.type(fields.get(1), password);
        Gui.type(fields.get(2), confirm);
        Gui.type(fields.get(3), account);
        Gui.type(fields.get(4), "周老师");
        Gui.click(Gui.find(form, "注册"));
        return Gui.answer(0);
    }

    @Test
    void aRegisteredAccountReturnsToTheLoginAndLogsIn() throws Exception {
        assertEquals("注册成功", register("10020", "abc", "abc"));
        Window login = Gui.window("登录");
        assertEquals("登陆成功", login(login, "10020", "abc"));
        Gui.find(Gui.window("指导教师端"), "欢迎您，周老师");
    }

    @Test
    void aDifferentConfirmationOrAnExistingAccountRegistersNothing() throws Exception {
        assertEquals("两次输入的密码不一致", register("10020", "abc", "abd"));
        // Each register call launches a new MainView through loginWindow, so the first attempt's
        // windows are closed before the second lookup by title.
        Gui.closeAll();
        assertEquals("该账号已存在", register("10010", "abc", "abc"));
        // The user count stays at three, so neither the mismatched confirmation nor the duplicate
        // account 10010 inserted a row.
        assertEquals("3", Db.value("select count(*) from xm1.tb_jk1_user"));
    }

    @Test
    void loginGreetsTheTeacherByNameAndClearsAWrongAccount() throws Exception {
        Window login = loginWindow();
        assertEquals("账号或密码错误", login(login, "10010", "wrong"));
        // A wrong password empties both the account and password fields, which is checked before
        // the retry with the right password.
        assertEquals("", Gui.find(login, JTextField.class, 0).getText());
        assertEquals("", new String(Gui.find(login, JPasswordField.class, 0).getPassword()));
        assertEquals("登陆成功", login(login, "10010", "123456"));
        Gui.find(Gui.window("指导教师端"), "欢迎您，王老师");
    }

    /** The application list that a reload opens: a showing one other than those given. */
    private static Window reloadedList(Window... old) throws Exception {
        // After an action a fresh list window appears instead of the old one refreshing. A lookup
        // by title could therefore match an earlier window, so the helper polls for a showing
        // GuidTeacherSelectStudent that is not among those passed in.
        return Gui.await("a reloaded application list", () -> {
            for (Window w : Window.getWindows()) {
                if (!List.of(old).contains(w) && w.isShowing() && w instanceof GuidTeacherSelectStudent) {
                    return w;
                }
            }
            return null;
        });
    }

    @Test
    void applicationsArePermittedOrRefusedOnTheSelectedRow() throws Exception {
        Gui.click(Gui.find(teacherMain(), "学生申请列表"));
        Window list = Gui.window("学生申请列表");
        Gui.click(Gui.find(list, "通过申请"));
        // Pressing the button with no row selected only shows this prompt and changes nothing.
        assertEquals("请首先选择行", Gui.answer(0));

        JTable table = Gui.find(list, JTable.class, 0);
        assertEquals("11 张三", table.getValueAt(0, 0) + " " + table.getValueAt(0, 1));
        Gui.clickCell(table, 0, 1);
        Gui.click(Gui.find(list, "通过申请"));
        assertEquals("操作成功", Gui.answer(0));
        // Permitting sets is_check to 1. Refusing, further down, sets it to 2.
        assertEquals("1", Db.value("select is_check from xm1.tb_jk1_stu_guidteacher1 where id=11"));

        Window reloaded = reloadedList(list);
        JTable pending = Gui.find(reloaded, JTable.class, 0);
        // Once application 11 is permitted, only application 12 is still listed, so handled
        // applications drop out of the pending list.
        assertEquals(1, pending.getRowCount());
        assertEquals("12", pending.getValueAt(0, 0));
        Gui.clickCell(pending, 0, 1);
        Gui.click(Gui.find(reloaded, "拒绝申请"));
        assertEquals("操作成功", Gui.answer(0));
        assertEquals("2", Db.value("select is_check from xm1.tb_jk1_stu_guidteacher1 where id=12"));
        // Both earlier windows are excluded, so the third list is found. It is empty once both
        // applications are handled.
        assertEquals(0, Gui.find(reloadedList(list, reloaded), JTable.class, 0).getRowCount());
    }

    @Test
    void selectedStudentsThatCannotBeReadAreReportedAndTheProgramGoesOn() throws Exception {
        Window main = teacherMain();
        // Db.unreachable makes the read fail while the click runs, and the failure is reported in
        // a dialog.
        Db.unreachable(() -> {
            Gui.click(Gui.find(main, "已选学生"));
            assertTrue(Gui.answer(0).startsWith("读取已选学生失败"));
        });
        // After pending events are flushed, the main window still shows and the 我的学生 window never
        // opened.
        Gui.flush();
        assertTrue(main.isShowing());
        assertFalse(Gui.isShowing("我的学生"));
    }

    private static Window selectedStudents(Window main) throws Exception {
        Gui.click(Gui.find(main, "已选学生"));
        return Gui.window(GuidTeacherIsSelectedStudent.class);
    }

    @Test
    void selectedStudentsShowTheirReviewingTeacher() throws Exception {
        JTable table = Gui.find(selectedStudents(teacherMain()), JTable.class, 0);
        assertEquals(1, table.getRowCount());
        StringBuilder row = new StringBuilder();
        for (int col = 0; col < table.getColumnCount(); col++) {
            row.append(table.getValueAt(0, col)).append(' ');
        }
        // The columns run from id 13 through student number, college, major and class, and end
        // with the reviewing teacher at index 6.
        assertEquals("13 王五 20012 信息学院 网络工程 网络1班 李老师", row.toString().trim());
    }

    @Test
    void tickedTypesReplaceTheSelectedStudentsPaperTypes() throws Exception {
        // An existing type 1 row is inserted first. The final result 2,5 without 1 then shows that
        // ticking replaces the student's types rather than adding to them.
        Db.update("insert into xm1.tb_jk1_paper (stu_guidance_id, paper_type_id) values (13, 1)");
        Window students = selectedStudents(teacherMain());
        Gui.click(Gui.find(students, "指定上传资料类型"));
        assertEquals("请首先选择行", Gui.answer(0));

        Gui.clickCell(Gui.find(students, JTable.class, 0), 0, 1);
        Gui.click(Gui.find(students, "指定上传资料类型"));
        Window types = Gui.window("资料类型选择：");
        Gui.click(Gui.find(types, "报告"));
        Gui.click(Gui.find(types, "视频"));
        Gui.click(Gui.find(types, "确认"));
        // Flushing lets the confirm handler finish its database write before the query runs.
        Gui.flush();
        assertEquals("2,5", Db.value("select group_concat(paper_type_id order by paper_type_id) from xm1.tb_jk1_paper where stu_guidance_id=13"));
    }

    @Test
    void theChosenReviewingTeacherIsStoredAndShown() throws Exception {
        Window main = teacherMain();
        Window students = selectedStudents(main);
        Gui.clickCell(Gui.find(students, JTable.class, 0), 0, 1);
        Gui.click(Gui.find(students, "选评阅教师"));
        Window teachers = Gui.window(GuidTeacherSelectReadteacher.class);
        JTable table = Gui.find(teachers, JTable.class, 0);
        // Row index 2 of the teacher table is teacher 3, 赵老师.
        assertEquals("3 赵老师", table.getValueAt(2, 0) + " " + table.getValueAt(2, 1));
        Gui.clickCell(table, 2, 1);
        Gui.click(Gui.find(teachers, "指定评阅教师"));
        assertEquals("操作成功", Gui.answer(0));
        assertEquals("3", Db.value("select read_teacher_id from xm1.tb_jk1_stu_guidteacher1 where id=13"));

        // The old list is closed and reopened so column 6 is read from the database again.
        Gui.edt(students::dispose);
        assertEquals("赵老师", Gui.find(selectedStudents(main), JTable.class, 0).getValueAt(0, 6));
        // Only application 13 received the reviewing teacher. Application 11's read_teacher_id
        // stays null.
        assertNull(Db.value("select read_teacher_id from xm1.tb_jk1_stu_guidteacher1 where id=11"));
    }
}
