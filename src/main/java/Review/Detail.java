/*
 * Shows one paper, chosen by the static EssayDetail.ID, with its student name, the student's self
 * introduction, a button that saves the stored paper data to a chosen folder, and the tutor
 * advice, which can be edited and written back. Each read opens its own MySQL object and runs its
 * query while the constructor builds a null-layout panel, so EssayDetail.ID must be set before the
 * frame is created. Submitting first reads zd_mark and updates only when it is not 1, and closing
 * replaces this frame with ReviewData.
 */
package Review;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import util.MySQL;

/**
 * The constructor builds the whole window; the components are placed with fixed pixel bounds
 * because the content pane has a null layout.
 */
public class Detail extends JFrame {

    private JPanel contentPane;
	private JTextArea jTextArea;		//文本域

	/**
	 * Launch the application.
	 * @throws SQLException 
	 */
	public static void main(String[] args) throws SQLException {
		// The frame is created on the event dispatch thread, and any exception from the
		// constructor is only printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Detail frame = new Detail();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public Detail() {
		//读取学生姓名数据
		MySQL test = new MySQL();
		String testcontent="";
		// This joins the paper to its tutor-student link and then to the student row, filtered by
		// the paper ID written as a quoted string.
		String sqlString="select * from tb_jk1_papers1 join tb_jk1_tutor_stu1 join tb_jk1_student1 on "
				+ "tb_jk1_tutor_stu1.stu_id=tb_jk1_student1.stu_id and "
				+ "tb_jk1_papers1.StuID=tb_jk1_tutor_stu1.tutor_stu_id "
				+ "where tb_jk1_papers1.ID='"+EssayDetail.ID+"'";
		ResultSet rSet=test.executeQuery(sqlString);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 571, 393);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("学生姓名：");
		lblNewLabel.setFont(new Font("宋体", Font.BOLD, 12));
		lblNewLabel.setBounds(26, 11, 61, 28);
		contentPane.add(lblNewLabel);
		
		TextField textField = new TextField();
		textField.setEditable(false);
		textField.setBounds(101, 10, 106, 28);
		try {
			// When several rows match, the loop leaves the last row's stu_name, and an empty
			// result leaves the empty string.
			while(rSet.next()) {
				testcontent=rSet.getString("stu_name");
			}
				}catch(Exception e) {
					// Any failure while reading the rows shows the literal text "error" in the
					// name field.
					testcontent="error";
				}
				contentPane.add(textField);
				textField.setText(testcontent);
		
		JLabel lblNewLabel_1 = new JLabel("自我介绍：");
		lblNewLabel_1.setFont(new Font("宋体", Font.BOLD, 12));
		lblNewLabel_1.setBounds(26, 46, 61, 28);
		contentPane.add(lblNewLabel_1);
		
		TextField textField_1 = new TextField();
		textField_1.setEditable(false);
		textField_1.setBounds(100, 47, 409, 66);
		//读取学生自我介绍数据
		MySQL test1 = new MySQL();
		// This is the same join as the name query, run on a separate MySQL object, here to read
		// stu_self_introduce.
		String sqlString1="select * from tb_jk1_papers1 join tb_jk1_tutor_stu1 join tb_jk1_student1 on "
				+ "tb_jk1_tutor_stu1.stu_id=tb_jk1_student1.stu_id and "
				+ "tb_jk1_papers1.StuID=tb_jk1_tutor_stu1.tutor_stu_id "
				+ "where tb_jk1_papers1.ID='"+EssayDetail.ID+"'";
		ResultSet rSet1=test1.executeQuery(sqlString1);
		String testcontent11="";
		try {
			while(rSet1.next()) {
				testcontent11=rSet1.getString("stu_self_introduce");
			}
				}catch(Exception e) {
					testcontent11="error";
				}
				contentPane.add(textField_1);
				textField_1.setText(testcontent11);
		
		
		
		//下载论文按钮
		Button button = new Button("下载论文");
		button.setBackground(Color.LIGHT_GRAY);
		button.setForeground(Color.BLACK);
		button.setFont(new Font("Dialog", Font.BOLD, 12));
		button.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
		    	String path="";
				String filename="";
		    	String filename1="";
		        String filetypeString="";
				JFileChooser chooser=new JFileChooser();
		    	// Only directories can be picked, so the selection names the folder the paper is
		    	// written into.
		    	chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		    	chooser.showDialog(new JLabel(),"选择");		        
		        File file=chooser.getSelectedFile();
		        // Cancelling the dialog leaves no selection and returns without touching the
		        // database.
		        if(file==null)
		        	return;
		        path=file.getAbsoluteFile().toString();
		        // The separator is appended so the file name can be concatenated directly, e.g.
		        // folder "/home/u" and local name "a" give "/home/u/a.txt".
		        path=path+File.separator;
		        
		        MySQL sql=new MySQL();
				//	读取论文类型
				String sqlString2="select * from tb_jk1_papers1 join tb_jk1_paper_type1 on "
						+ " tb_jk1_papers1.paper_type_id=tb_jk1_paper_type1.paper_type_id where tb_jk1_papers1.ID="+EssayDetail.ID;
				
				// This query joins the paper with its paper type, using the ID unquoted.
				ResultSet rSet2=sql.executeQuery(sqlString2);
				try {
					while (rSet2.next()) {
						filename=rSet2.getString("upload_filename");
						filename1=rSet2.getString("local_filename");
						// The extension is always "txt", whatever the paper type; the output file
						// is named from local_filename.
						filetypeString="txt";
						filename=filename+"."+filetypeString;
						filename1=filename1+"."+filetypeString;
						BufferedOutputStream bufferedOutputStream=null;
						BufferedInputStream bufferedInputStream=null;
						// The stored essay_file_data column is read as a stream and copied to a
						// new file in the chosen folder, overwriting any file with that name.
						bufferedInputStream=new BufferedInputStream(rSet2.getBinaryStream("essay_file_data"));
						bufferedOutputStream=new BufferedOutputStream(new FileOutputStream(path+filename1));
						byte[] buffer=new byte[1024];
						System.out.println(path+filename1);
						int len=0;
						// The copy loop moves up to 1024 bytes per read and stops when read
						// returns -1 at the end of the stream.
						while((len=bufferedInputStream.read(buffer))>0) {
							bufferedOutputStream.write(buffer, 0, len);
							}
						bufferedOutputStream.close();
						bufferedInputStream.close();
						// The "完成" dialog appears once for each row written, so it does not appear
						// when no row matches.
						JOptionPane.showMessageDialog(contentPane, "完成");
	
					}
				}catch (Exception e1) {
					// Failures during the copy are printed and shown in a dialog with the
					// exception message.
					System.out.println(e1.getMessage());
					JOptionPane.showMessageDialog(contentPane, "下载失败: " + e1.getMessage());
				}
				// The connection used for the download is closed after both success and failure.
				sql.close();
		    
			}
		});
		button.setBounds(220, 119, 136, 35);
		contentPane.add(button);
		

		
		JLabel lblNewLabel_1_1 = new JLabel("指导老师审核：");
		lblNewLabel_1_1.setFont(new Font("宋体", Font.BOLD, 12));
		lblNewLabel_1_1.setBounds(25, 166, 89, 28);
		contentPane.add(lblNewLabel_1_1);
		
		JLabel lblNewLabel_1_1_1 = new JLabel("教师评语：");
		lblNewLabel_1_1_1.setFont(new Font("宋体", Font.BOLD, 12));
		lblNewLabel_1_1_1.setBounds(25, 211, 61, 28);
		contentPane.add(lblNewLabel_1_1_1);
		
		// Unlike the other text fields, this one stays editable so the tutor advice can be typed
		// and then submitted.
		TextField string_input = new TextField();
		string_input.setBounds(101, 222, 408, 86);
		//读取指导教师评语数据
		MySQL test2 = new MySQL();
		String sqlString2="select * from tb_jk1_papers1 join tb_jk1_tutor_stu1 join tb_jk1_student1 on "
				+ "tb_jk1_tutor_stu1.stu_id=tb_jk1_student1.stu_id and "
				+ "tb_jk1_papers1.StuID=tb_jk1_tutor_stu1.tutor_stu_id "
				+ "where tb_jk1_papers1.ID='"+EssayDetail.ID+"'";
		ResultSet rSet2=test2.executeQuery(sqlString2);
		try {
			// Only the first matching row is used; a null zd_advice leaves the field empty.
			if(rSet2.next()) {
				if(rSet2.getString("zd_advice")!=null)
					string_input.setText(rSet2.getString("zd_advice"));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		contentPane.add(string_input);
		
			new MySQL();//新建一个对象mysql
		Button submit_btn = new Button("提交");
		submit_btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
			}
		});
		submit_btn.setFont(new Font("Dialog", Font.BOLD, 12));
		submit_btn.setForeground(Color.WHITE);
		submit_btn.setBackground(Color.GRAY);		
		// The submit logic runs on mouse click, reading the field text at the moment of the click.
		submit_btn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				String zd = string_input.getText();// 获取输入框内容
				// 更新数据					
				MySQL test1 = new MySQL();				
				String sqlString1="select * from tb_jk1_papers1 join tb_jk1_tutor_stu1 join tb_jk1_student1 on "
						+"tb_jk1_tutor_stu1.stu_id=tb_jk1_student1.stu_id and " 
						+"tb_jk1_papers1.StuID=tb_jk1_tutor_stu1.tutor_stu_id "
						+"where tb_jk1_papers1.ID='"+EssayDetail.ID+"'";
				ResultSet rSet1=test1.executeQuery(sqlString1);
				try {
					if(rSet1.next()) {
						// A zd_mark of 1 blocks the update and only shows a message.
						if(rSet1.getInt("zd_mark")==1) {					//先判断是否已经被教师审核通过
							JOptionPane.showMessageDialog(contentPane, "已通过无法提交修改");
						}
						else {
				// 转义引号和反斜杠，防止SQL注入
				String safeZd=zd.replace("\\", "\\\\").replace("'", "''");
				// Besides the advice, the update sets message_zd and message_stu to 1 and fills
				// content_zd and content_stu with the same text.
				String upsql="update tb_jk1_papers1 set zd_advice='"+safeZd+"',message_zd=1,"
						+ "content_zd='已评阅，请查收',message_stu=1,content_stu='已评阅，请查收'  "
						+"where tb_jk1_papers1.ID='"+EssayDetail.ID+"'";					
					boolean rSet=test1.execute(upsql);	
				// The success dialog appears only when test1.execute returns true; a false result
				// shows the retry message.
				if(rSet)
					JOptionPane.showMessageDialog(contentPane, "指导教师评阅提交成功");
				else
					JOptionPane.showMessageDialog(contentPane, "指导教师评阅提交失败！请重试！");
						}
					}		
				 }catch(Exception e1) {
						e1.printStackTrace();
					} 									
			}
		});
		submit_btn.setBounds(183, 318, 80, 28);
		contentPane.add(submit_btn);
		
		Button refresh_btn = new Button("关闭");
		
		refresh_btn.setFont(new Font("Dialog", Font.BOLD, 12));
		refresh_btn.setForeground(Color.WHITE);
		refresh_btn.setBackground(Color.GRAY);
		refresh_btn.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// The current frame is disposed before ReviewData is opened in its place.
				dispose();
				ReviewData frame = new ReviewData();
				frame.setVisible(true);				
			}
		});
		refresh_btn.setBounds(315, 317, 68, 29);
		contentPane.add(refresh_btn);
		
		JRadioButton rdbtnNewRadioButton = new JRadioButton("审核通过");
		rdbtnNewRadioButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				
			}
		});
		// Adding both radio buttons to buttonGroup makes them mutually exclusive; the field
		// initializer runs before the constructor body, so the group already exists here.
		buttonGroup.add(rdbtnNewRadioButton);
		rdbtnNewRadioButton.setFont(new Font("宋体", Font.BOLD, 16));
		rdbtnNewRadioButton.setForeground(Color.GREEN);
		rdbtnNewRadioButton.setBounds(136, 169, 127, 23);
		contentPane.add(rdbtnNewRadioButton);
		
		JRadioButton rdbtnNewRadioButton_1 = new JRadioButton("审核不通过");
		rdbtnNewRadioButton_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
			}
		});
		buttonGroup.add(rdbtnNewRadioButton_1);
		rdbtnNewRadioButton_1.setFont(new Font("宋体", Font.BOLD, 16));
		rdbtnNewRadioButton_1.setForeground(Color.RED);
		rdbtnNewRadioButton_1.setBounds(315, 169, 127, 23);
		contentPane.add(rdbtnNewRadioButton_1);
		
	}
	/**
	 * This group holds the "审核通过" and "审核不通过" radio buttons.
	 */
	private final ButtonGroup buttonGroup = new ButtonGroup();
}
