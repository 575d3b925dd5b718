/*
 * Shows a fixed-position registration form for a guiding teacher and hands its five entries to
 * CheckGuidTeacherRegister when the register button is pressed. The constructor only calls init,
 * which builds a separate JFrame rather than using this one, places every control by pixel bounds
 * and shows it. The button listener reads the fields at click time, so whatever is in them when
 * the button is pressed is what gets checked. A true result from JudgeRegister hides the form and
 * opens GuidTeacherLoginRegister.
 */
package system;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class GuidTeacherRegister extends JFrame {
	    /**
	     * Kept as fields while the other inputs are locals; the listener reads both kinds,
	     * reaching the locals by capture since none of them is reassigned.
	     */
	    private JTextField userID;
	    private JTextField realName;
	    GuidTeacherRegister() {
	        init();
	    }

	    void init() {
	        // 设计从面板
	        JFrame frame = new JFrame("指导教师注册");
	        // With a null layout each setBounds call fixes a control's pixel position: labels sit
	        // at x 237 and fields at x 320, rows run from y 149 (user name) to y 361 (confirm
	        // password), and the button is at y 433.
	        frame.getContentPane().setLayout(null);
	        //编辑用户TextField
	        JLabel nameStr = new JLabel("用户名:");
	        nameStr.setBounds(237, 149, 100, 25);
	        nameStr.setFont(new java.awt.Font("黑体", Font.PLAIN, 17));
	        frame.getContentPane().add(nameStr);
	       //编辑账号TextField
	        JLabel IDStr = new JLabel("账号:");
	        IDStr.setBounds(237, 254, 100, 25);
	        IDStr.setFont(new java.awt.Font("黑体", Font.PLAIN, 17));
	        frame.getContentPane().add(IDStr);
	        //编辑密码TextField
	        JLabel passwordStr = new JLabel("密码:");
	        passwordStr.setBounds(237, 308, 100, 25);
	        passwordStr.setFont(new java.awt.Font("黑体", Font.PLAIN, 17));
	        frame.getContentPane().add(passwordStr);
	       //编辑真实姓名TextField
	        JLabel realNameStr = new JLabel("真实姓名:");
	        realNameStr.setBounds(237, 200, 100, 30);
	        realNameStr.setFont(new java.awt.Font("黑体", Font.PLAIN, 17));
	        frame.getContentPane().add(realNameStr);
//	       用户名
	        JTextField userName = new JTextField();
	        userName.setBounds(320, 150, 150, 25);
	        frame.getContentPane().add(userName);
//	      密码
	        JPasswordField password = new JPasswordField();
	        password.setBounds(320, 309, 150, 25);
	        frame.getContentPane().add(password);

	        JPasswordField confirmPassword = new JPasswordField();
	        confirmPassword.setBounds(320, 361, 150, 25);
	        frame.getContentPane().add(confirmPassword);

	        JButton buttonregister = new JButton("注册");
	        buttonregister.setBounds(353, 433, 70, 25);
	        buttonregister.setFont(new java.awt.Font("黑体", Font.PLAIN, 17));
	        frame.getContentPane().add(buttonregister);

	        JLabel confirmStr = new JLabel("确认密码:");
	        confirmStr.setFont(new java.awt.Font("黑体", Font.PLAIN, 17));
	        confirmStr.setBounds(237, 357, 100, 30);
	        frame.getContentPane().add(confirmStr);

	        userID = new JTextField();
	        userID.setBounds(320, 255, 150, 25);
	        frame.getContentPane().add(userID);
	        
	        realName = new JTextField();
	        realName.setBounds(320, 204, 150, 25);
	        frame.getContentPane().add(realName);

	        frame.setBounds(400, 100, 800, 640);
	        // Closing this form ends the whole process, not just the window.
	        frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
	        frame.setVisible(true);
//	         注册按钮添加事件
	        buttonregister.addActionListener(new ActionListener() {

	            @Override
	            public void actionPerformed(ActionEvent e) {
	               //返回文本字段的文本
	                String name = userName.getText();
	                String realname = realName.getText();
	                String ID = userID.getText();
	                // getPassword returns a char array, so both password entries are turned into
	                // Strings before being handed to the checker.
	                String passwd = new String(password.getPassword());
	                String confirmpasswd = new String(confirmPassword.getPassword());
	                CheckGuidTeacherRegister register = new CheckGuidTeacherRegister();
	                  //加入里面的数据
	                register.setID(ID);
	                register.setRealName(realname);
	                register.setName(name);
	                register.setPassword(passwd);
	                register.setconfirmpasswd(confirmpasswd);
	                try {
	                    // Only a true result moves on; on false the form stays open with its
	                    // entries kept for another attempt.
	                    if (register.JudgeRegister()) {
	                        frame.setVisible(false);
	                        new GuidTeacherLoginRegister();
	                    }
	                } catch (SQLException e1) {
	                    // A database error is printed and shown with its message, leaving the form
	                    // open; a ClassNotFoundException in the next handler is only printed.
	                    e1.printStackTrace();
	                    JOptionPane.showMessageDialog(null, "注册失败: " + e1.getMessage());
	                } catch (ClassNotFoundException e1) {
	                    e1.printStackTrace();
	                }
	            }
	        });
	    }
}
