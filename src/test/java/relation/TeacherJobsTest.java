/*
 * Drives the teacher window's menu items as teacher 10010 against the freshly loaded seed. The
 * confirm test answers chained dialogs and checks that the stored answers survive a refresh.
 * reviewPapers and uploadPapers hold the steps shared by the guide teacher and the reviewing
 * teacher. They take what differs as arguments, after the callers have put known file rows in
 * place.
 */
package relation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.Db;
import support.Gui;

/** The teacher window and what it opens, as teacher 10010. */
class TeacherJobsTest {
    private Window teacher;

    @BeforeEach
    void setUp() throws Exception {
        Db.load();
        LoginTest.login("10010", "123456");
        teacher = Gui.window("教师端");
    }

    @AfterEach
    void tearDown() throws Exception {
        Gui.closeAll();
    }

    private Window open(String menuItem, String title) throws Exception {
        Gui.press(Gui.menuItem(teacher, menuItem));
        return Gui.window(title);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    void confirmAgreesOrRefusesOwnRowsAndRefreshShowsTheAnswer() throws Exception {
        Window confirm = open("指导老师确认", "指导教师确认");
        JTable table = Gui.find(confirm, JTable.class, 0);
        assertEquals("10010", table.getValueAt(0, 0));
        assertEquals("2", table.getValueAt(1, 1));
        // The table has at least three rows, and the third has no value in its first cell.
        assertEquals(null, table.getValueAt(2, 0));

        // Ids of the connections open before agreeing, so that the wait below can tell when the
        // connection opened by the agreement has closed, before the first dialog is answered.
        Set<String> connections = Db.otherConnections();
        Gui.click(Gui.find(confirm, "同意", 0));
        Gui.showing(JOptionPane.class);
        Gui.await("the agreement's connection closed", () -> connections.containsAll(Db.otherConnections()));
        // Agreeing shows 成功, then an input dialog for the requirement, then 成功 again; seed row
        // inst_id 1 then stores confirm 1 and the typed text.
        assertEquals("成功", Gui.answer(0));
        assertEquals("请输入要求:", Gui.answer("每周交一次进度", 0));
        assertEquals("成功", Gui.answer(0));
        assertEquals("1", Db.value("select inst_confirm from jk1_1.tb_jk1_instructor1 where inst_id=1"));
        assertEquals("每周交一次进度", Db.value("select inst_ask from jk1_1.tb_jk1_instructor1 where inst_id=1"));

        // The second 不同意 button refuses inst_id 3, which stores confirm 2 and puts the reason in
        // the same column as a requirement.
        Gui.click(Gui.find(confirm, "不同意", 1));
        assertEquals("拒绝成功", Gui.answer(0));
        assertEquals("请输入拒绝理由:", Gui.answer("名额已满", 0));
        assertEquals("成功", Gui.answer(0));
        assertEquals("2", Db.value("select inst_confirm from jk1_1.tb_jk1_instructor1 where inst_id=3"));
        assertEquals("名额已满", Db.value("select inst_ask from jk1_1.tb_jk1_instructor1 where inst_id=3"));

        Gui.click(Gui.find(confirm, "刷新"));
        // 刷新 replaces the window with a new one of the same title, so the old one must be gone
        // before Gui.window looks for it.
        Gui.await("old confirm window disposed", () -> !confirm.isDisplayable());
        Window again = Gui.window("指导教师确认");
        assertEquals("1", Gui.find(again, JTable.class, 0).getValueAt(0, 3));
        Gui.click(Gui.find(again, "同意", 0));
        assertEquals("您已同意", Gui.answer(0));
        Gui.click(Gui.find(again, "不同意", 1));
        assertEquals("您已不同意", Gui.answer(0));
    }

    @Test
    void chooseStudentsOpensTheGuideTeacherProgram() throws Exception {
        Window main = open("指导教师选择学生", "论文管理系统");
        Gui.find(main, "指导教师板块");
    }

    /** Both 评阅资料 items share this: mark one row, then download by name, refusing a name outside the folder. */
    private void reviewPapers(String menuItem, String title, Class<? extends JFrame> contentWindow, String table) throws Exception {
        Window list = open(menuItem, title);
        JTable papers = Gui.find(list, JTable.class, 0);
        // the mouse on 操作: the table starts editing the cell and passes the click to its button
        Gui.clickCell(papers, 1, 4);
        Window content = Gui.window(contentWindow);
        Gui.press((AbstractButton) Gui.find(content, "通过"));
        // The list updates the clicked row's mark column, index 5, after the database write; here,
        // row index 1 and ID 2 refer to the same paper.
        Gui.await("mark 1 shown", () -> "1".equals(String.valueOf(papers.getValueAt(1, 5))));
        assertEquals("1", Db.value("select zd_mark from jk1_1." + table + " where ID=2"));
        Gui.press((AbstractButton) Gui.find(content, "不通过"));
        Gui.await("mark 2 shown", () -> "2".equals(String.valueOf(papers.getValueAt(1, 5))));
        assertEquals("2", Db.value("select zd_mark from jk1_1." + table + " where ID=2"));
        assertEquals("0", Db.value("select zd_mark from jk1_1." + table + " where ID=1"));

        File folder = new File("d:\\0java\\");
        folder.mkdirs();
        Gui.type(Gui.find(content, JTextField.class, 0), "2.txt");
        Gui.click(Gui.find(content, "下载"));
        assertEquals("完成", Gui.answer(0));
        // The downloaded bytes match the content the caller stored in this table's row with ID 2.
        assertEquals("stored in " + table, read(new File(folder, "2.txt")));

        // A row whose name points out of the folder; after the click, no escape.txt may appear in
        // the working directory.
        Db.update("insert into jk1_1." + table + " (ID, Upload_filename, filecontent) values (9, '../escape.txt', 'x')");
        Gui.type(Gui.find(content, JTextField.class, 0), "../escape.txt");
        Gui.click(Gui.find(content, "下载"));
        // No dialog is awaited here, so this lets the click's handling finish before the file
        // check.
        Gui.flush();
        assertFalse(new File("escape.txt").exists());
    }

    @Test
    void guideTeacherReviewsTheGuidePapers() throws Exception {
        // Content that names the table lets the download check tell the two paper tables apart.
        Db.update("update jk1_1.tb_jk1_papers2 set Upload_filename='2.txt', filecontent='stored in tb_jk1_papers2' where ID=2");
        reviewPapers("指导教师评阅资料", "指导论文", test1.neirong.class, "tb_jk1_papers2");
    }

    @Test
    void reviewingTeacherReviewsTheReviewPapers() throws Exception {
        Db.update("update jk1_1.tb_jk1_papers1 set Upload_filename='2.txt', filecontent='stored in tb_jk1_papers1' where ID=2");
        reviewPapers("评阅教师评阅资料", "王明,李华", test.neirong.class, "tb_jk1_papers1");
        // The reviewing teacher's window refuses the outside name with a dialog, which is answered
        // here after the helper returns.
        assertEquals("文件名无效", Gui.answer(0));
    }

    @Test
    void guidePaperListWithNoDatabaseSaysThatAndStillOpens() throws Exception {
        // With the drivers removed, the list's read fails; the drivers come back in unreachable's
        // finally block even when a check fails.
        Db.unreachable(() -> {
            Gui.press(Gui.menuItem(teacher, "指导教师评阅资料"));
            assertEquals("读取论文失败", Gui.answer(0));
            assertEquals(0, Gui.find(Gui.window("指导论文"), JTable.class, 0).getRowCount());
        });
    }

    /** Both 上传资料 items share this: list, upload replacing a same-named row, download, and a missing file. */
    private void uploadPapers(String menuItem, String title, String uploadFolder, String downloadFolder) throws Exception {
        Window window = open(menuItem, title);
        assertEquals(2, Gui.find(window, JTable.class, 0).getRowCount());
        File upload = new File(uploadFolder);
        upload.mkdirs();
        Files.write(new File(upload, "a.txt").toPath(), "new a".getBytes(StandardCharsets.UTF_8));

        JTextField name = Gui.find(window, JTextField.class, 0);
        Gui.type(name, "a.txt");
        Gui.press((AbstractButton) Gui.find(window, "上   传"));
        assertEquals("上传成功", Gui.answer(0));
        // a.txt already had a row, so uploading it replaces the content instead of adding a row.
        assertEquals("1", Db.value("select count(*) from jk1_1.tb_jk1_papers3 where Upload_filename='a.txt'"));
        assertEquals("new a", Db.value("select filecontent from jk1_1.tb_jk1_papers3 where Upload_filename='a.txt'"));
        Files.write(new File(upload, "c.txt").toPath(), "new c".getBytes(StandardCharsets.UTF_8));
        Gui.type(name, "c.txt");
        Gui.press((AbstractButton) Gui.find(window, "上   传"));
        assertEquals("上传成功", Gui.answer(0));
        assertEquals("3", Db.value("select count(distinct ID) from jk1_1.tb_jk1_papers3"));

        File download = new File(downloadFolder);
        download.mkdirs();
        // b.txt's seed content is written to the download folder.
        Gui.type(name, "b.txt");
        Gui.click(Gui.find(window, "下   载"));
        assertEquals("完成", Gui.answer(0));
        assertEquals("stored file b", read(new File(download, "b.txt")));

        // A missing upload adds no row; the flush lets its handling finish before the count is
        // checked.
        Gui.type(name, "missing.txt");
        Gui.press((AbstractButton) Gui.find(window, "上   传"));
        Gui.flush();
        assertEquals("3", Db.value("select count(*) from jk1_1.tb_jk1_papers3"));
    }

    @Test
    void guideTeacherUploadsAndDownloadsFiles() throws Exception {
        uploadPapers("指导教师上传资料", "指导老师界面", "D:\\0Java\\", "d:\\0Java\\");
    }

    @Test
    void reviewingTeacherUploadsAndDownloadsFiles() throws Exception {
        uploadPapers("评阅教师上传资料", "评阅教师界面", "D:\\0Java\\", "d:\\0Java\\");
    }
}
