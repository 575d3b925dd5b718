/*
 * Runs the reviewing-teacher workflow end to end. Each test starts from Db.load, opens
 * Readteacher_login through its main method, logs in, and drives the windows it opens via Gui,
 * checking both the shown components and values queried from the jk1_1 tables. rows, label and
 * page read the paper list by component position, so they depend on its fixed layout: five name
 * fields, then five title fields, and a status label at a known y for each row.
 */
package Review;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.Db;
import support.Gui;

/** Review.Readteacher_login and the windows it opens, as reviewing teacher 1. */
class ReviewJobsTest {

    @BeforeEach
    void setUp() throws Exception {
        Db.load();
    }

    @AfterEach
    void tearDown() throws Exception {
        Gui.closeAll();
    }

    /** Starts Review.Readteacher_login as its main method does and logs in. */
    private static Readteacher_login login(String account, String password) throws Exception {
        Gui.edt(() -> {
            try {
                // main runs inside Gui.edt; a checked exception is rethrown unchecked so the test
                // fails instead of passing silently.
                Readteacher_login.main(new String[0]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Readteacher_login login = Gui.window(Readteacher_login.class);
        // Field 0 is the account and field 1 the password; a JPasswordField is a JTextField, which
        // is why index 1 finds it.
        Gui.type(Gui.find(login, JTextField.class, 0), account);
        Gui.type(Gui.find(login, JTextField.class, 1), password);
        Gui.click(Gui.find(login, "登录"));
        Gui.flush();
        return login;
    }

    @Test
    void aTeachersAccountOpensTheListAndAWrongOneOpensNothing() throws Exception {
        Readteacher_login wrong = login("1", "wrong");
        assertFalse(Gui.isShowing("指导教师审核资料"));
        // Asserting the subtype at index 1 checks that the password is masked.
        assertTrue(Gui.find(wrong, JTextField.class, 1) instanceof JPasswordField, "the password is hidden as it is typed");
        Gui.edt(wrong::dispose);

        Readteacher_login right = login("1", "123456");
        Gui.window("指导教师审核资料");
        // A correct login must leave the login window no longer displayable.
        Gui.await("login closed", () -> !right.isDisplayable());
    }

    /** Each row the list shows: student name, paper title and status. */
    private static List<String> rows(Window list) throws Exception {
        return Gui.edt(() -> {
            List<JTextField> fields = Gui.all(list, JTextField.class);
            // statusY gives the y coordinate of the status label for rows 0 to 4. Text field i
            // holds row i's student name and field i+5 its title.
            int[] statusY = {61, 118, 183, 247, 309};
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // Hidden fields mark unused rows, so a page holding 2 papers yields 2 strings.
                if (fields.get(i).isVisible()) {
                    // Example: name field "张三", title field "draft4" and status label "未审核" give
                    // "张三 draft4 未审核".
                    rows.add(fields.get(i).getText() + " " + fields.get(i + 5).getText() + " " + label(list, statusY[i]));
                }
            }
            return rows;
        });
    }

    private static String label(Window list, int y) {
        return Gui.all(list, JLabel.class).stream().filter(l -> l.getY() == y).findFirst().get().getText();
    }

    private static String page(Window list) {
        // String.valueOf turns a null label text into "null", so startsWith cannot throw.
        return Gui.all(list, JLabel.class).stream().filter(l -> String.valueOf(l.getText()).startsWith("页次")).findFirst().get().getText();
    }

    @Test
    void theListShowsFivePapersAPageWithTheirStatus() throws Exception {
        // Five more papers for student 1 bring the list to 7: 5 on page 1 and 2 on page 2,
        // matching "1/2".
        for (int id = 4; id <= 8; id++) {
            Db.update("insert into jk1_1.tb_jk1_papers1 (ID, StuID, PapertypeID, Upload_filename) values (?, 1, 1, ?)", id, "draft" + id);
        }
        login("1", "123456");
        Window list = Gui.window("指导教师审核资料");
        List<String> shown = new ArrayList<>(rows(list));
        assertEquals(5, shown.size());
        assertEquals("页次：1/2页", Gui.edt(() -> page(list)));

        // Going back from page 1, and later forward from the last page, must each raise a dialog
        // and leave the page unchanged.
        Gui.click(Gui.find(list, "上一页"));
        assertEquals("已经是第一页了", Gui.answer(0));
        Gui.click(Gui.find(list, "下一页"));
        Gui.await("page 2", () -> "页次：2/2页".equals(page(list)));
        assertEquals(2, rows(list).size());
        shown.addAll(rows(list));
        // Sorting lets the union of both pages be compared whatever order the rows appear in.
        Collections.sort(shown);
        assertEquals("[张三 draft4 未审核, 张三 draft5 未审核, 张三 draft6 未审核, 张三 draft7 未审核, 张三 draft8 未审核, "
                + "张三 zhangsan_report 未审核, 李四 lisi_paper 已审核]", shown.toString());

        Gui.click(Gui.find(list, "下一页"));
        assertEquals("已经是最后一页了", Gui.answer(0));
        Gui.click(Gui.find(list, "上一页"));
        Gui.await("page 1", () -> "页次：1/2页".equals(page(list)));
        assertEquals(5, rows(list).size());
    }

    /**
     * Set by detail so that the reopened list can be told apart from the first one.
     */
    private Window list;

    private Detail detail(int row) throws Exception {
        login("1", "123456");
        list = Gui.window("指导教师审核资料");
        // The tests rely on row 0 being 张三's paper and row 1 the passed paper.
        Gui.click(Gui.find(list, "详情", row));
        return Gui.window(Detail.class);
    }

    @Test
    void detailShowsTheStudentDownloadsTheFileAndStoresTheComment() throws Exception {
        Detail detail = detail(0);
        List<TextField> fields = Gui.all(detail, TextField.class);
        assertEquals("张三", fields.get(0).getText());
        assertEquals("我是张三，喜欢编程", fields.get(1).getText());

        // The chooser is given a folder, and the download must create zhangsan_report.txt inside
        // it holding the stored text.
        File folder = Files.createTempDirectory("review").toFile();
        Gui.click(Gui.find(detail, "下载论文"));
        JFileChooser chooser = Gui.showing(JFileChooser.class);
        Gui.edt(() -> {
            chooser.setSelectedFile(folder);
            chooser.approveSelection();
        });
        assertEquals("完成", Gui.answer(0));
        assertEquals("report of zhangsan",
                new String(Files.readAllBytes(new File(folder, "zhangsan_report.txt").toPath()), StandardCharsets.UTF_8));

        Gui.edt(() -> fields.get(2).setText("结构清楚"));
        Gui.click(Gui.find(detail, "提交"));
        assertEquals("指导教师评阅提交成功", Gui.answer(0));
        // After submitting, paper 1 must hold the typed advice, message_zd 1, the fixed notice and
        // message_stu 1, joined with spaces.
        assertEquals("结构清楚 1 已评阅，请查收 1", Db.value("select concat_ws(' ', zd_advice, message_zd, content_zd, message_stu)"
                + " from jk1_1.tb_jk1_papers1 where ID=1"));

        Gui.click(Gui.find(detail, "关闭"));
        Gui.await("detail closed", () -> !detail.isDisplayable());
        // Closing the detail must open a fresh ReviewData list, distinct from list, in which paper
        // 1 now shows as reviewed.
        Window again = Gui.await("the list again", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof ReviewData && w.isShowing() && w != list) {
                    return w;
                }
            }
            return null;
        });
        assertTrue(rows(again).contains("张三 zhangsan_report 已审核"));
    }

    @Test
    void aPassedPaperRefusesAComment() throws Exception {
        Detail detail = detail(1);
        Gui.edt(() -> Gui.all(detail, TextField.class).get(2).setText("再改改"));
        Gui.click(Gui.find(detail, "提交"));
        // A paper already passed keeps its earlier advice; the refused text is not written.
        assertEquals("已通过无法提交修改", Gui.answer(0));
        assertEquals("写得很好", Db.value("select zd_advice from jk1_1.tb_jk1_papers1 where ID=2"));
    }
}
