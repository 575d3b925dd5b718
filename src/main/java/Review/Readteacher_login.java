/*
 * Login window for reviewing teachers. The username and password are trimmed, quotes and
 * backslashes are escaped, and they are matched against tb_jk1_py_teacher1. On a match the row
 * fills a Reviewth object and ReviewData replaces this window; no match changes nothing on screen.
 */
package Review;

import java.awt.EventQueue;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import util.MySQL;

public class Readteacher_login extends JFrame {
	private static final long serialVersionUID = 8407770491277918695L;
	private JPanel contentPane;
	private JTextField textUsername;
	private JPasswordField textPassword;

	public static void main(String[] args) throws Exception {
		
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					Readteacher_login frame = new Readteacher_login();
					frame.setVisible(true);				
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}

public Readteacher_login() {
	setResizable(false);
	setTitle("实训作业");
	// DISPOSE_ON_CLOSE closes only this window rather than ending the program.
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	setBounds(100, 100, 385, 229);
	contentPane = new JPanel();
	contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
	setContentPane(contentPane);
	contentPane.setLayout(null);
	
	JLabel lblNewLabel = new JLabel("用户名");
	lblNewLabel.setBounds(47, 30, 54, 15);
	contentPane.add(lblNewLabel);
	
	textUsername = new JTextField();
	textUsername.setBounds(169, 27, 152, 21);
	contentPane.add(textUsername);
	textUsername.setColumns(10);
	
	JLabel lblNewLabel_1 = new JLabel("密码");
	lblNewLabel_1.setBounds(47, 84, 54, 15);
	contentPane.add(lblNewLabel_1);
	
	textPassword = new JPasswordField();
	textPassword.setBounds(169, 81, 152, 21);
	contentPane.add(textPassword);
	textPassword.setColumns(10);
	
	JButton btnNewButton = new JButton("登录");
	btnNewButton.addMouseListener(new MouseAdapter() {
		@Override
		public void mouseClicked(MouseEvent e) {		
			String uString=textUsername.getText().trim();
			// The password char array becomes a String and is trimmed, so leading and trailing
			// spaces are ignored.
			String pString=new String(textPassword.getPassword()).trim();			
			//查找数据库，检查用户是否存在
			MySQL test = new MySQL();
			Reviewth	resultUser = null;
			// 转义引号和反斜杠，防止SQL注入
			String safeU=uString.replace("\\", "\\\\").replace("'", "''");
			String safeP=pString.replace("\\", "\\\\").replace("'", "''");
			String sql = "select * from tb_jk1_py_teacher1 where py_teacher_id='"+safeU+"' and py_teacher_password='"+safeP+"'";		
			ResultSet rSet=test.executeQuery(sql);
			try {
		    // Only the first matching row is used; no match leaves resultUser null and the login
		    // window open.
		    if(rSet.next()) {
		    	resultUser=new Reviewth();
		    	// Because Reviewth's fields are static, these setters store the login values for
		    	// every Reviewth instance.
		    	resultUser.setId(rSet.getInt("py_teacher_id"));
		    	resultUser.setUserName(rSet.getString("py_teacher_name"));
		    	resultUser.setUserPassWord(rSet.getString("py_teacher_password"));
		    	ReviewData rd= new ReviewData();
		    	rd.setVisible(true);
		    	// ReviewData is shown before this window is disposed.
		    	dispose();
		    }
			
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// The MySQL object is closed on every path after the query.
			test.close();
		}
	});
	btnNewButton.setBounds(47, 138, 274, 23);
	contentPane.add(btnNewButton);
}

}
