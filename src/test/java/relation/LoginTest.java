/*
 * Checks the login window end to end against the freshly loaded seed. login() starts the program
 * through its main method on the event thread, fills in the account and password, clicks the login
 * button and returns the dialog's message once that login window is gone. The other test classes
 * reuse it to reach a role's window.
 */
package relation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import support.Db;
import support.Gui;

/** The login window opens the window of each role and refuses a wrong account. */
class LoginTest {

    @BeforeEach
    void setUp() throws Exception {
        Db.load();
    }

    @AfterEach
    void tearDown() throws Exception {
        Gui.closeAll();
    }

    /** Starts relation.Main as its main method does and logs in as a user types and clicks. */
    static String login(String account, String password) throws Exception {
        Gui.edt(() -> Main.main(new String[0]));
        Main main = Gui.window(Main.class);
        Gui.type(Gui.find(main, JTextField.class, 1), account);
        Gui.type(Gui.find(main, JPasswordField.class, 0), password);
        Gui.click(Gui.find(main, "登录"));
        // The click returns at once, so the modal dialog does not block this thread; this call
        // waits for the dialog, presses its first button and takes its message.
        String message = Gui.answer(0);
        // Waits on this instance in both outcomes, because after a wrong password a login window
        // is expected to show again.
        Gui.await("login window closed", () -> !main.isDisplayable());
        return message;
    }

    @Test
    void eachSeedAccountOpensTheWindowOfItsRole() throws Exception {
        assertEquals("登录成功", login("20010", "123456"));
        Gui.window("学生端");
        assertEquals(20010, UserService.Stu_id);

        assertEquals("登录成功", login("10010", "123456"));
        Gui.window("教师端");
        assertEquals(10010, UserService.Tea_id);

        assertEquals("登录成功", login("30010", "123456"));
        Gui.window("管理员端");
        assertEquals(30010, UserService.Man_id);
    }

    @Test
    void aWrongPasswordShowsTheErrorAndTheLoginWindowAgain() throws Exception {
        assertEquals("你输入的用户名或密码有误，请重新输入!", login("20010", "wrong"));
        Gui.window(Main.class);
        assertTrue(!Gui.isShowing("学生端"));
    }
}
