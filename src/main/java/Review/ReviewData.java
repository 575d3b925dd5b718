/*
 * Shows a supervising teacher the papers of the students linked to them, five per page, each with
 * the student's name, the paper title and a review status, and lets the teacher open a detail
 * window for any row. The constructor takes the teacher id from Reviewth.id into
 * Read_teacher.inst_id, counts the matching papers to work out the page total, builds a fixed grid
 * of five row slots and fills them from a LIMIT query for page one. The previous and next page
 * listeners later change current_page and offset and rerun the same query to refill the same five
 * slots. Each detail button reads the paper ID kept in its row's hidden field and passes it on
 * through the static EssayDetail.ID before it opens a Detail frame.
 */
package Review;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import util.MySQL;

/*指导老师界面*/
public class ReviewData extends JFrame {

	private static final long serialVersionUID = 7259426883641391777L;
	
	/**
	 * The panel uses a null layout, so every widget on it is placed only by its own setBounds
	 * call.
	 */
	private JPanel contentPane;			//底版
	private final ButtonGroup buttonGroup = new ButtonGroup();
	/**
	 * The five visible name fields, textField1 to textField5, map to row slots one to five from
	 * top to bottom, and the paging code refills them in that order.
	 */
	private JTextField textField1;		//学生姓名
	private JTextField textField2;
	private JTextField textField3;
	private JTextField textField4;
	private JTextField textField5;
	/**
	 * Title fields for the same five rows, in the column at x=287 beside the name fields.
	 */
	private JTextField textField11;		//论文题目
	private JTextField textField21;
	private JTextField textField31;
	private JTextField textField41;
	private JTextField textField51;
	/**
	 * The five hidden fields, textField and textField_1 to textField_4, hold the ID column of each
	 * row's paper, and the detail button of the same row parses that text.
	 */
	private JTextField textField;		//论文表id,不显示
	private JTextField textField_1;
	private JTextField textField_2;
	private JTextField textField_3;
	private JTextField textField_4;
	
	/**
	 * Page size must match the five row slots: the query fetches page_size rows, but only five
	 * next() calls read from it. With a size of 8, rows six to eight of every page would be
	 * fetched and never shown, and the offset would still skip past them.
	 */
	public int page_size=5;
	/**
	 * One-based page number that both paging listeners share; they keep it between 1 and
	 * page_count and undo their own change when a move is refused or fails.
	 */
	public int current_page=1;			//当前页数
	/**
	 * Row offset for the LIMIT clause, always derived as (current_page-1)*page_size. Page 3 gives
	 * 10.
	 */
	public int offset=0;
	/**
	 * Filled once by the count query in the constructor and never refreshed, so papers added later
	 * don't change the page total while this frame is open.
	 */
	public int message_count=0;			//论文总数
	/**
	 * Ceiling of message_count/page_size, worked out once in the constructor; the next-page
	 * listener uses it as the upper bound.
	 */
	public int page_count;				//页数=论文总数/每页大小

	/* 程序运行的主函数 */
	public static void main(String[] args) {
		// Creates and shows the frame on the Swing event dispatch thread. Any exception from the
		// constructor is printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ReviewData frame = new ReviewData();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/* 构造函数 */
	public ReviewData() {
		
		setForeground(new Color(0, 0, 0));
		setFont(new Font("Dialog", Font.BOLD, 12));
		setTitle("指导教师审核资料");
		// Closing this window ends the whole program, not just this frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		/* 窗体的位置和大小 */
		this.setBounds(100, 100, 685, 461);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		// This one connection object serves the count query, the first page query and both paging
		// listeners, which capture it as an effectively final local.
		MySQL  sql = new MySQL();
		// If the connection failed, the constructor returns before any widget is added, so the
		// frame opens empty.
		if(!sql.connectionOK){
			JOptionPane.showMessageDialog(contentPane, "数据库连接错误");
			sql.close();
			return;
		}
		
		// Copies the logged-in teacher id into Read_teacher.inst_id. Every query below puts this
		// value in its where clause, so it has to be set before the query strings are built.
		Read_teacher.inst_id=Reviewth.id;
		/* 读取论文总数 */
		String sqlCount = "select count(*) as total from tb_jk1_papers1"
			+" join tb_jk1_tutor_stu1 join tb_jk1_student1 "
			+"on tb_jk1_tutor_stu1.stu_id=tb_jk1_student1.stu_id and tb_jk1_papers1.StuID=tb_jk1_tutor_stu1.tutor_stu_id "
			+"where tb_jk1_tutor_stu1.inst_id='"+Read_teacher.inst_id+"'";
		
		// The count query uses the same three joins and filter as the list query, so message_count
		// equals the number of rows that paging can reach.
		ResultSet read_count = sql.executeQuery(sqlCount);
		
		try {
			// If the count query returns no row, message_count stays 0.
			if (read_count.next()) {
				message_count = Integer.parseInt(read_count.getString("total"));
			}
			read_count.close();
		} catch(Exception e1){
			JOptionPane.showMessageDialog(contentPane, "读取论文总数失败");
		}
		
		
		// Ceiling division. With 12 papers, 12%5 is 2, so page_count is 12/5+1 = 3. With 10 papers
		// the remainder is 0 and page_count is 2.
		if(this.message_count%this.page_size == 0){
			this.page_count = this.message_count/this.page_size;
		} else {
			this.page_count = this.message_count/this.page_size + 1;
		}
		
		// The first page starts at offset (1-1)*5 = 0.
		this.offset = (this.current_page-1)*page_size;
		

		// Row slots are laid out at y = 52, 110, 175, 239 and 301. Each has a name label at x=19,
		// a name field at x=91, a title label at x=202, a title field at x=287, a status label at
		// x=478 and a detail button at x=547.
		JLabel lb1 = new JLabel("\u5B66\u751F\u59D3\u540D\uFF1A");
		lb1.setFont(new Font("楷体", Font.BOLD, 15));
		lb1.setBounds(19, 52, 75, 32);
		contentPane.add(lb1);

		// Display-only field: it can't be edited, and the paging code is the only thing that
		// writes its text.
		textField1 = new JTextField();
		textField1.setBackground(Color.WHITE);
		textField1.setEditable(false);
		textField1.setBounds(91, 53, 106, 32);
		contentPane.add(textField1);
		textField1.setColumns(10);

		textField2 = new JTextField();
		textField2.setBackground(Color.WHITE);
		textField2.setEditable(false);
		textField2.setColumns(10);
		textField2.setBounds(91, 110, 106, 32);
		contentPane.add(textField2);

		textField3 = new JTextField();
		textField3.setBackground(Color.WHITE);
		textField3.setEditable(false);
		textField3.setColumns(10);
		textField3.setBounds(91, 175, 106, 32);
		contentPane.add(textField3);

		textField4 = new JTextField();
		textField4.setBackground(Color.WHITE);
		textField4.setEditable(false);
		textField4.setColumns(10);
		textField4.setBounds(91, 239, 106, 32);
		contentPane.add(textField4);

		textField5 = new JTextField();
		textField5.setBackground(Color.WHITE);
		textField5.setEditable(false);
		textField5.setColumns(10);
		textField5.setBounds(91, 301, 106, 32);
		contentPane.add(textField5);

		textField11 = new JTextField();
		textField11.setBackground(Color.WHITE);
		textField11.setEditable(false);
		textField11.setColumns(10);
		textField11.setBounds(287, 53, 175, 32);
		contentPane.add(textField11);
		
		textField21 = new JTextField();
		textField21.setBackground(Color.WHITE);
		textField21.setEditable(false);
		textField21.setColumns(10);
		textField21.setBounds(287, 111, 175, 32);
		contentPane.add(textField21);
		
		textField31 = new JTextField();
		textField31.setBackground(Color.WHITE);
		textField31.setEditable(false);
		textField31.setColumns(10);
		textField31.setBounds(287, 175, 175, 32);
		contentPane.add(textField31);
		
		textField41 = new JTextField();
		textField41.setBackground(Color.WHITE);
		textField41.setEditable(false);
		textField41.setColumns(10);
		textField41.setBounds(287, 239, 175, 32);
		contentPane.add(textField41);
		
		textField51 = new JTextField();
		textField51.setBackground(Color.WHITE);
		textField51.setEditable(false);
		textField51.setColumns(10);
		textField51.setBounds(287, 301, 175, 32);
		contentPane.add(textField51);

		/*----------------------------------------  详情  ------------------------------------------------*/
		JButton btn1 = new JButton("\u8BE6\u60C5");
		// Detail buttons, one per row. Each reads a different hidden ID field: btn1 reads
		// textField, btn2 textField_1, and so on to btn5 with textField_4.
		btn1.setBackground(Color.GRAY);
		btn1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		// The detail window is opened from mouseClicked, not from the action listener.
		btn1.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				// The row's paper ID goes into the static EssayDetail.ID before the Detail frame
				// is created. Anything that reads EssayDetail.ID while Detail is being built
				// therefore sees this row's ID. A row with no data has its button hidden, so an
				// empty ID field can't be reached this way.
				EssayDetail.ID=Integer.parseInt(textField.getText());
				Detail frame = new Detail();
				frame.setVisible(true);
			}
		});
		btn1.setForeground(Color.BLUE);
		btn1.setFont(new Font("隶书", Font.BOLD, 20));
		btn1.setBounds(547, 52, 112, 30);
		contentPane.add(btn1);
		
		JButton btn2 = new JButton("\u8BE6\u60C5");
		btn2.setBackground(Color.GRAY);
		btn2.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				// Same flow as btn1, but for the second row, using textField_1.
				EssayDetail.ID=Integer.parseInt(textField_1.getText());
				Detail frame = new Detail();
				frame.setVisible(true);
			}
		});
		
		btn2.setForeground(Color.BLUE);
		btn2.setFont(new Font("隶书", Font.BOLD, 20));
		btn2.setBounds(547, 107, 112, 32);
		contentPane.add(btn2);
		
		JButton btn3 = new JButton("\u8BE6\u60C5");
		btn3.setBackground(Color.GRAY);
		btn3.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				// Third row, using textField_2.
				EssayDetail.ID=Integer.parseInt(textField_2.getText());
				Detail frame = new Detail();
				frame.setVisible(true);
			}
		});
		btn3.setForeground(Color.BLUE);
		btn3.setFont(new Font("隶书", Font.BOLD, 20));
		btn3.setBounds(547, 172, 112, 32);
		contentPane.add(btn3);
		
		JButton btn4 = new JButton("\u8BE6\u60C5");
		btn4.setBackground(Color.GRAY);
		btn4.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				// Fourth row, using textField_3.
				EssayDetail.ID=Integer.parseInt(textField_3.getText());
				Detail frame = new Detail();
				frame.setVisible(true);
			}
		});
		btn4.setForeground(Color.BLUE);
		btn4.setFont(new Font("隶书", Font.BOLD, 20));
		btn4.setBounds(547, 236, 112, 32);
		contentPane.add(btn4);
		
		JButton btn5 = new JButton("\u8BE6\u60C5");
		btn5.setBackground(Color.GRAY);
		btn5.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				// Fifth row, using textField_4.
				EssayDetail.ID=Integer.parseInt(textField_4.getText());
				Detail frame = new Detail();
				frame.setVisible(true);
			}
		});
		btn5.setForeground(Color.BLUE);
		btn5.setFont(new Font("隶书", Font.BOLD, 20));
		btn5.setBounds(547, 298, 112, 32);
		contentPane.add(btn5);
		
		/*----------------------------------------  上下页  ------------------------------------------------*/
		JButton btnNewButton_5 = new JButton("\u4E0A\u4E00\u9875");
		// Previous page button. Its listener is attached after the first page has been loaded.
		btnNewButton_5.setForeground(new Color(72, 61, 139));
		btnNewButton_5.setFont(new Font("隶书", Font.BOLD, 20));
		btnNewButton_5.setBounds(91, 380, 112, 32);
		contentPane.add(btnNewButton_5);
		
		// Next page button at x=386. The page indicator label sits between the two paging buttons.
		JButton btnNewButton_5_1 = new JButton("\u4E0B\u4E00\u9875");
		btnNewButton_5_1.setForeground(new Color(72, 61, 139));
		btnNewButton_5_1.setFont(new Font("隶书", Font.BOLD, 20));
		btnNewButton_5_1.setBounds(386, 380, 112, 32);
		contentPane.add(btnNewButton_5_1);
		
		// Page indicator. Its text is replaced with the current and total pages each time a page
		// loads successfully.
		JLabel lblNewLabel_10 = new JLabel("\u9875\u6B21\uFF1A");
		lblNewLabel_10.setFont(new Font("楷体", Font.PLAIN, 15));
		lblNewLabel_10.setForeground(new Color(0, 0, 0));
		lblNewLabel_10.setBounds(234, 385, 142, 26);
		contentPane.add(lblNewLabel_10);
		
		
		// Name labels for rows two to five. Their visibility is toggled together with the row's
		// fields.
		JLabel lb2 = new JLabel("\u5B66\u751F\u59D3\u540D\uFF1A");
		lb2.setFont(new Font("楷体", Font.BOLD, 15));
		lb2.setBounds(19, 110, 75, 32);
		contentPane.add(lb2);

		JLabel lb3 = new JLabel("\u5B66\u751F\u59D3\u540D\uFF1A");
		lb3.setFont(new Font("楷体", Font.BOLD, 15));
		lb3.setBounds(19, 175, 75, 32);
		contentPane.add(lb3);

		JLabel lb4 = new JLabel("\u5B66\u751F\u59D3\u540D\uFF1A");
		lb4.setFont(new Font("楷体", Font.BOLD, 15));
		lb4.setBounds(19, 239, 75, 32);
		contentPane.add(lb4);

		JLabel lb5 = new JLabel("\u5B66\u751F\u59D3\u540D\uFF1A");
		lb5.setFont(new Font("楷体", Font.BOLD, 15));
		lb5.setBounds(19, 301, 75, 32);
		contentPane.add(lb5);
		
		// Title labels for the five rows, in the column at x=202.
		JLabel lb11 = new JLabel("\u8BBA\u6587\u9898\u76EE\uFF1A");
		lb11.setFont(new Font("楷体", Font.BOLD, 15));
		lb11.setBounds(202, 52, 75, 32);
		contentPane.add(lb11);
		
		JLabel lb21 = new JLabel("\u8BBA\u6587\u9898\u76EE\uFF1A");
		lb21.setFont(new Font("楷体", Font.BOLD, 15));
		lb21.setBounds(202, 110, 75, 32);
		contentPane.add(lb21);
		
		JLabel lb31 = new JLabel("\u8BBA\u6587\u9898\u76EE\uFF1A");
		lb31.setFont(new Font("楷体", Font.BOLD, 15));
		lb31.setBounds(202, 175, 75, 32);
		contentPane.add(lb31);
		
		JLabel lb41 = new JLabel("\u8BBA\u6587\u9898\u76EE\uFF1A");
		lb41.setFont(new Font("楷体", Font.BOLD, 15));
		lb41.setBounds(202, 239, 75, 32);
		contentPane.add(lb41);
		
		JLabel lb51 = new JLabel("\u8BBA\u6587\u9898\u76EE\uFF1A");
		lb51.setFont(new Font("楷体", Font.BOLD, 15));
		lb51.setBounds(202, 301, 75, 32);
		contentPane.add(lb51);
		
		// Hidden ID holders, each 19 pixels wide at x=0. They are made invisible below but still
		// carry the text that the detail buttons parse.
		textField = new JTextField();
		textField.setBounds(0, 58, 19, 21);
		contentPane.add(textField);
		textField.setColumns(10);

		textField_1 = new JTextField();
		textField_1.setColumns(10);
		textField_1.setBounds(0, 115, 19, 21);
		contentPane.add(textField_1);

		textField_2 = new JTextField();
		textField_2.setColumns(10);
		textField_2.setBounds(0, 180, 19, 21);
		contentPane.add(textField_2);

		textField_3 = new JTextField();
		textField_3.setColumns(10);
		textField_3.setBounds(0, 244, 19, 21);
		contentPane.add(textField_3);

		textField_4 = new JTextField();
		textField_4.setColumns(10);
		textField_4.setBounds(0, 306, 19, 21);
		contentPane.add(textField_4);
		
		/* JLabel是状态，全程未审核，已审核 */
		JLabel lb12 = new JLabel("");
		// Status labels start empty and get a status text only when their row has data.
		lb12.setBounds(478, 61, 54, 15);
		contentPane.add(lb12);
		
		JLabel lb22 = new JLabel("");
		lb22.setBounds(478, 118, 54, 15);
		contentPane.add(lb22);
		
		JLabel lb32 = new JLabel("");
		lb32.setBounds(478, 183, 54, 15);
		contentPane.add(lb32);
		
		JLabel lb42 = new JLabel("");
		lb42.setBounds(478, 247, 60, 15);
		contentPane.add(lb42);

		JLabel lb52 = new JLabel("");
		lb52.setBounds(477, 309, 60, 15);
		contentPane.add(lb52);
		
		
		// The ID fields are hidden, but they stay in the panel so that setText and getText still
		// work on them.
		textField.setVisible(false);
		textField_1.setVisible(false);
		textField_2.setVisible(false);
		textField_3.setVisible(false);
		textField_4.setVisible(false);
		
		// Uses the same joins and teacher filter as the count query. The "limit offset,count" form
		// returns page_size rows starting after offset rows. For page 1 that is limit 0,5.
		String sqlString = "select * from tb_jk1_papers1"
				+" join tb_jk1_tutor_stu1 join tb_jk1_student1 on tb_jk1_tutor_stu1.stu_id=tb_jk1_student1.stu_id and "
				+"tb_jk1_papers1.StuID=tb_jk1_tutor_stu1.tutor_stu_id where tb_jk1_tutor_stu1.inst_id='"+Read_teacher.inst_id+"' limit " + offset + ","
				+page_size;
		ResultSet result = sql.executeQuery(sqlString);
		try {
			// Each of the five blocks calls next() once, so row slots are filled strictly in
			// result order. If 2 rows come back, slots one and two are filled, and next() returns
			// false for slots three to five, which hides them.
			if(result.next()){
				textField.setText(result.getString("ID"));
				textField1.setText(result.getString("stu_name"));
				textField11.setText(result.getString("essay_data_name"));
				// A null or blank zd_advice marks the paper as not yet reviewed. Any non-blank
				// text marks it as reviewed.
				if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
					lb12.setText("未审核");
				}
				else{
					lb12.setText("已审核");
				}
				// A filled row turns all of its widgets visible and enables its detail button.
				// This undoes any hiding done for an earlier, shorter page.
				lb1.setVisible(true);
				lb11.setVisible(true);
				lb12.setVisible(true);
				textField1.setVisible(true);
				textField11.setVisible(true);
				btn1.setVisible(true);
				btn1.setEnabled(true);
			}
			else{
				// When no row is left, the slot's labels, fields and button are hidden, and the
				// button is also disabled. The hidden ID field keeps its old text.
				lb1.setVisible(false);
				lb11.setVisible(false);
				lb12.setVisible(false);
				textField1.setVisible(false);
				textField11.setVisible(false);
				btn1.setVisible(false);
				btn1.setEnabled(false);
			}
			// Second slot. It reads the row after the one used by slot one.
			if(result.next()){
				textField_1.setText(result.getString("ID"));
				textField2.setText(result.getString("stu_name"));
				textField21.setText(result.getString("essay_data_name"));
				if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
					lb22.setText("未审核");
				}
				else{
					lb22.setText("已审核");
				}
				lb2.setVisible(true);
				lb21.setVisible(true);
				lb22.setVisible(true);
				textField2.setVisible(true);
				textField21.setVisible(true);
				btn2.setVisible(true);
				btn2.setEnabled(true);
			}
			else{
				lb2.setVisible(false);
				lb21.setVisible(false);
				lb22.setVisible(false);
				textField2.setVisible(false);
				textField21.setVisible(false);
				btn2.setVisible(false);
				btn2.setEnabled(false);
			}	
			// Third slot, same pattern.
			if(result.next()){
				textField_2.setText(result.getString("ID"));
				textField3.setText(result.getString("stu_name"));
				textField31.setText(result.getString("essay_data_name"));
				if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
					lb32.setText("未审核");
				}
				else{
					lb32.setText("已审核");
				}
				lb3.setVisible(true);
				lb31.setVisible(true);
				lb32.setVisible(true);
				textField3.setVisible(true);
				textField31.setVisible(true);
				btn3.setVisible(true);
				btn3.setEnabled(true);
			}
			else{
				lb3.setVisible(false);
				lb31.setVisible(false);
				lb32.setVisible(false);
				textField3.setVisible(false);
				textField31.setVisible(false);
				btn3.setVisible(false);
				btn3.setEnabled(false);
			}
			// Fourth slot, same pattern.
			if(result.next()){
				textField_3.setText(result.getString("ID"));
				textField4.setText(result.getString("stu_name"));
				textField41.setText(result.getString("essay_data_name"));
				if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
					lb42.setText("未审核");
				}
				else{
					lb42.setText("已审核");
				}
				lb4.setVisible(true);
				lb41.setVisible(true);
				lb42.setVisible(true);
				textField4.setVisible(true);
				textField41.setVisible(true);
				btn4.setVisible(true);
				btn4.setEnabled(true);
			}
			else{
				lb4.setVisible(false);
				lb41.setVisible(false);
				lb42.setVisible(false);
				textField4.setVisible(false);
				textField41.setVisible(false);
				btn4.setVisible(false);
				btn4.setEnabled(false);
			}	
			// Fifth and last slot. Any further rows returned by the query are never read.
			if(result.next()){
				textField_4.setText(result.getString("ID"));
				textField5.setText(result.getString("stu_name"));
				textField51.setText(result.getString("essay_data_name"));
				if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
					lb52.setText("未审核");
				}
				else{
					lb52.setText("已审核");
				}
				lb5.setVisible(true);
				lb51.setVisible(true);
				lb52.setVisible(true);
				textField5.setVisible(true);
				textField51.setVisible(true);
				btn5.setVisible(true);
				btn5.setEnabled(true);
			}
			else{
				lb5.setVisible(false);
				lb51.setVisible(false);
				lb52.setVisible(false);
				textField5.setVisible(false);
				textField51.setVisible(false);
				btn5.setVisible(false);
				btn5.setEnabled(false);
			}
			// The result set is closed only on this success path.
			result.close();
			
			// With page 1 of 3, the label reads 页次：1/3页.
			lblNewLabel_10.setText("页次：" + current_page + "/" + page_count + "页");
			
		} catch (Exception e1) {
			// A failure anywhere in filling the rows ends the whole block, so the slots after the
			// failing one keep their earlier state and the page label isn't updated.
			JOptionPane.showMessageDialog(contentPane, "读取论文列表失败");
		}
		
		// Next page handler. It moves forward only while current_page stays within page_count.
		btnNewButton_5_1.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				
				// The page number is raised first and then checked. Past the last page, a notice
				// is shown and the increment is undone, so current_page stays at page_count.
				current_page++;
				if (current_page > page_count) {
					JOptionPane.showInternalMessageDialog(contentPane, "已经是最后一页了");
					current_page--;
				} else {
					// Recomputes the offset for the new page. For example, going from page 2 to 3
					// gives (3-1)*5 = 10.
					offset = (current_page-1)*page_size;
					String sqlString = "select * from tb_jk1_papers1"
							+" join tb_jk1_tutor_stu1 join tb_jk1_student1 on tb_jk1_tutor_stu1.stu_id=tb_jk1_student1.stu_id and "
							+"tb_jk1_papers1.StuID=tb_jk1_tutor_stu1.tutor_stu_id where tb_jk1_tutor_stu1.inst_id='"+Read_teacher.inst_id+"' limit " + offset + ","
							+page_size;
					// Runs the same list query again with the new offset, reusing the connection
					// from the constructor.
					ResultSet result = sql.executeQuery(sqlString);
					try {
						// Refills the five slots with exactly the same per-slot logic as the
						// constructor. A shorter last page hides the slots it has no rows for.
						if(result.next()){
							textField.setText(result.getString("ID"));
							textField1.setText(result.getString("stu_name"));
							textField11.setText(result.getString("essay_data_name"));
							
							if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
								lb12.setText("未审核");
							}
							else{
								lb12.setText("已审核");
							}
							lb1.setVisible(true);
							lb11.setVisible(true);
							lb12.setVisible(true);
							textField1.setVisible(true);
							textField11.setVisible(true);
							btn1.setVisible(true);
							btn1.setEnabled(true);
						}
						else{
							lb1.setVisible(false);
							lb11.setVisible(false);
							lb12.setVisible(false);
							textField1.setVisible(false);
							textField11.setVisible(false);
							btn1.setVisible(false);
							btn1.setEnabled(false);
						}
						if(result.next()){
							textField_1.setText(result.getString("ID"));
							textField2.setText(result.getString("stu_name"));
							textField21.setText(result.getString("essay_data_name"));
							if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
								lb22.setText("未审核");
							}
							else{
								lb22.setText("已审核");
							}
							lb2.setVisible(true);
							lb21.setVisible(true);
							lb22.setVisible(true);
							textField2.setVisible(true);
							textField21.setVisible(true);
							btn2.setVisible(true);
							btn2.setEnabled(true);
						}
						else{
							lb2.setVisible(false);
							lb21.setVisible(false);
							lb22.setVisible(false);
							textField2.setVisible(false);
							textField21.setVisible(false);
							btn2.setVisible(false);
							btn2.setEnabled(false);
						}	
						if(result.next()){
							textField_2.setText(result.getString("ID"));
							textField3.setText(result.getString("stu_name"));
							textField31.setText(result.getString("essay_data_name"));
							if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
								lb32.setText("未审核");
							}
							else{
								lb32.setText("已审核");
							}
							lb3.setVisible(true);
							lb31.setVisible(true);
							lb32.setVisible(true);
							textField3.setVisible(true);
							textField31.setVisible(true);
							btn3.setVisible(true);
							btn3.setEnabled(true);
						}
						else{
							lb3.setVisible(false);
							lb31.setVisible(false);
							lb32.setVisible(false);
							textField3.setVisible(false);
							textField31.setVisible(false);
							btn3.setVisible(false);
							btn3.setEnabled(false);
						}
						if(result.next()){
							textField_3.setText(result.getString("ID"));
							textField4.setText(result.getString("stu_name"));
							textField41.setText(result.getString("essay_data_name"));
							if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
								lb42.setText("未审核");
							}
							else{
								lb42.setText("已审核");
							}
							lb4.setVisible(true);
							lb41.setVisible(true);
							lb42.setVisible(true);
							textField4.setVisible(true);
							textField41.setVisible(true);
							btn4.setVisible(true);
							btn4.setEnabled(true);
						}
						else{
							lb4.setVisible(false);
							lb41.setVisible(false);
							lb42.setVisible(false);
							textField4.setVisible(false);
							textField41.setVisible(false);
							btn4.setVisible(false);
							btn4.setEnabled(false);
						}	
						if(result.next()){
							textField_4.setText(result.getString("ID"));
							textField5.setText(result.getString("stu_name"));
							textField51.setText(result.getString("essay_data_name"));
							if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
								lb52.setText("未审核");
							}
							else{
								lb52.setText("已审核");
							}
							lb5.setVisible(true);
							lb51.setVisible(true);
							lb52.setVisible(true);
							textField5.setVisible(true);
							textField51.setVisible(true);
							btn5.setVisible(true);
							btn5.setEnabled(true);
						}
						else{
							lb5.setVisible(false);
							lb51.setVisible(false);
							lb52.setVisible(false);
							textField5.setVisible(false);
							textField51.setVisible(false);
							btn5.setVisible(false);
							btn5.setEnabled(false);
						}
						// Like the constructor, this closes the result set only when every slot
						// filled without an exception.
						result.close();
						// The label is refreshed only after all the slots are filled, so it shows
						// the page actually on screen.
						lblNewLabel_10.setText("页次：" + current_page + "/" + page_count + "页");
					} catch (Exception e2) {
						// On failure, current_page is set back to the page the user came from.
						// offset keeps the new value until the next successful move recomputes it.
						current_page--;
						JOptionPane.showMessageDialog(contentPane, "读取论文列表失败");
					}
				}
			}
		});
		
		// Previous page handler, the mirror of the next page handler, with page 1 as the lower
		// bound.
		btnNewButton_5.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				
				// The page number is lowered first and then checked. At 0 a notice is shown and
				// the decrement is undone, so current_page never drops below 1.
				current_page--;
				if (current_page <= 0) {
					JOptionPane.showInternalMessageDialog(contentPane, "已经是第一页了");
					current_page++;
				} else {
					// Going back from page 3 to 2 gives offset (2-1)*5 = 5.
					offset = (current_page-1)*page_size;
					String sqlString = "select * from tb_jk1_papers1"
							+" join tb_jk1_tutor_stu1 join tb_jk1_student1 on tb_jk1_tutor_stu1.stu_id=tb_jk1_student1.stu_id and "
							+"tb_jk1_papers1.StuID=tb_jk1_tutor_stu1.tutor_stu_id where tb_jk1_tutor_stu1.inst_id='"+Read_teacher.inst_id+"' limit " + offset + ","
							+page_size;
					// Same query and connection as the other loads, with only the offset changed.
					ResultSet result = sql.executeQuery(sqlString);
					try {
						// Fills the slots in the same order as the other two loads. Earlier pages
						// are full, so usually all five slots come back visible.
						if(result.next()){
							textField.setText(result.getString("ID"));
							textField1.setText(result.getString("stu_name"));
							textField11.setText(result.getString("essay_data_name"));
							
							if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
								lb12.setText("未审核");
							}
							else{
								lb12.setText("已审核");
							}
							lb1.setVisible(true);
							lb11.setVisible(true);
							lb12.setVisible(true);
							textField1.setVisible(true);
							textField11.setVisible(true);
							btn1.setVisible(true);
							btn1.setEnabled(true);
						}
						else{
							lb1.setVisible(false);
							lb11.setVisible(false);
							lb12.setVisible(false);
							textField1.setVisible(false);
							textField11.setVisible(false);
							btn1.setVisible(false);
							btn1.setEnabled(false);
						}
						if(result.next()){
							textField_1.setText(result.getString("ID"));
							textField2.setText(result.getString("stu_name"));
							textField21.setText(result.getString("essay_data_name"));
							if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
								lb22.setText("未审核");
							}
							else{
								lb22.setText("已审核");
							}
							lb2.setVisible(true);
							lb21.setVisible(true);
							lb22.setVisible(true);
							textField2.setVisible(true);
							textField21.setVisible(true);
							btn2.setVisible(true);
							btn2.setEnabled(true);
						}
						else{
							lb2.setVisible(false);
							lb21.setVisible(false);
							lb22.setVisible(false);
							textField2.setVisible(false);
							textField21.setVisible(false);
							btn2.setVisible(false);
							btn2.setEnabled(false);
						}	
						if(result.next()){
							textField_2.setText(result.getString("ID"));
							textField3.setText(result.getString("stu_name"));
							textField31.setText(result.getString("essay_data_name"));
							if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
								lb32.setText("未审核");
							}
							else{
								lb32.setText("已审核");
							}
							lb3.setVisible(true);
							lb31.setVisible(true);
							lb32.setVisible(true);
							textField3.setVisible(true);
							textField31.setVisible(true);
							btn3.setVisible(true);
							btn3.setEnabled(true);
						}
						else{
							lb3.setVisible(false);
							lb31.setVisible(false);
							lb32.setVisible(false);
							textField3.setVisible(false);
							textField31.setVisible(false);
							btn3.setVisible(false);
							btn3.setEnabled(false);
						}
						if(result.next()){
							textField_3.setText(result.getString("ID"));
							textField4.setText(result.getString("stu_name"));
							textField41.setText(result.getString("essay_data_name"));
							if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
								lb42.setText("未审核");
							}
							else{
								lb42.setText("已审核");
							}
							lb4.setVisible(true);
							lb41.setVisible(true);
							lb42.setVisible(true);
							textField4.setVisible(true);
							textField41.setVisible(true);
							btn4.setVisible(true);
							btn4.setEnabled(true);
						}
						else{
							lb4.setVisible(false);
							lb41.setVisible(false);
							lb42.setVisible(false);
							textField4.setVisible(false);
							textField41.setVisible(false);
							btn4.setVisible(false);
							btn4.setEnabled(false);
						}	
						if(result.next()){
							textField_4.setText(result.getString("ID"));
							textField5.setText(result.getString("stu_name"));
							textField51.setText(result.getString("essay_data_name"));
							if(result.getString("zd_advice")==null || result.getString("zd_advice").trim().length()==0){
								lb52.setText("未审核");
							}
							else{
								lb52.setText("已审核");
							}
							lb5.setVisible(true);
							lb51.setVisible(true);
							lb52.setVisible(true);
							textField5.setVisible(true);
							textField51.setVisible(true);
							btn5.setVisible(true);
							btn5.setEnabled(true);
						}
						else{
							lb5.setVisible(false);
							lb51.setVisible(false);
							lb52.setVisible(false);
							textField5.setVisible(false);
							textField51.setVisible(false);
							btn5.setVisible(false);
							btn5.setEnabled(false);
						}
						// The result set is closed only after all five slots are read.
						result.close();
						lblNewLabel_10.setText("页次：" + current_page + "/" + page_count + "页");
					} catch (Exception e2) {
						// On failure the decrement is undone, so current_page again names the page
						// that was showing before the click.
						current_page++;
						JOptionPane.showMessageDialog(contentPane, "读取论文列表失败");
					}
				}
			}
		});
	}
}
