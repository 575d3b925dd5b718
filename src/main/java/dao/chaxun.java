/*
 * Builds a Swing search window over stored papers. The four combo boxes copy the chosen review
 * status, teacher, student, semester and paper type into static fields, and the query button
 * passes those five values to PaperDaoImpl.cxselect. Each result list becomes a string grid shown
 * in a new table panel. The static papers list also feeds the Excel export, so the export uses the
 * latest loaded list: first the full list read at start-up, then each query's result. Download
 * works separately, by the number typed in the text field.
 */
package dao;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pojo.Papers;
import pojo.PapersType;
import pojo.Semester;
import pojo.Student;
import pojo.Teacher;

import service.PapersService;
import service.PapersTypeService;
import service.SemesterService;
import service.StudentService;
import service.TeacherService;

import util.printArr;

public class chaxun {
	/**
	 * One frame shared by every chaxun instance; each constructor call adds its full set of
	 * components to it, and main shows it only after construction.
	 */
	private static JFrame frame = new JFrame();
	/**
	 * Holds the selected index of the status box, not its text: 0, 1 and 2 are the three statuses
	 * and 3 is the prompt item, which is also the starting value.
	 */
	private static int shztValue = 3; 	// 审核状态下拉列表值
	/**
	 * The four string filters start empty and hold the item text last picked in their box; they
	 * stay empty until the user changes that box.
	 */
	private static String paperTypeValue = "";	// 文档类型下拉列表值
	private static String semesterValue = ""; 	// 学期下拉列表值
	private static String studentValue = ""; 	// 学生下拉列表值
	private static String teacherValue = ""; 	// 教师下拉列表值
	private static ArrayList<Papers> papers;	// 全局变量papers用于当前文档信息

	public static void main(String[] args) {
		// Building and showing the window is queued on the event dispatch thread, where Swing
		// components are meant to be created.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					new chaxun();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public chaxun() {
		initialize();
	}

	private void initialize() {
		frame.setBounds(100, 100, 689, 537);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// With no layout manager, each component shows only because setBounds gives it a size and
		// place; a component added without bounds has zero size.
		frame.getContentPane().setLayout(null);


        // 初始化主界面上方的关于文档查询的信息选择
		// 插入审核状态
		JLabel shzt = new JLabel("审核状态：");
		shzt.setBounds(97, 10, 60, 23);
		frame.getContentPane().add(shzt);
		JComboBox shzt_value = new JComboBox();
		shzt_value.setBounds(167, 10, 75, 23);
		shzt_value.insertItemAt("未审核", 0);
		shzt_value.insertItemAt("已通过", 1);
		shzt_value.insertItemAt("驳回", 2);
		shzt_value.insertItemAt("--请选择", 3);

		// Selecting the prompt before the listener is added fires no event, so shztValue keeps its
		// initial 3 in step with the box.
		shzt_value.setSelectedIndex(3);
		shzt_value.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				shztValue = ((JComboBox) e.getSource()).getSelectedIndex();
			}
		});
		frame.getContentPane().add(shzt_value);
		
		
		
		// 插入教师
		JLabel teacher = new JLabel("教   师：");
		teacher.setBounds(97, 70, 60, 23);
		frame.getContentPane().add(teacher);

		JComboBox teacher_value = new JComboBox();
		ArrayList<Teacher> getTeacher = new TeacherDaoImpl().getTeacherList();
		TeacherService teacherService = new TeacherService();
		String[][] teacherList = teacherService.teacherList(getTeacher);
		// printArr2 fills the box from the teacher grid; the listener below casts the selected
		// item to String and stores that as teacherValue.
		printArr.printArr2(teacherList, teacher_value);
		teacher_value.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				teacherValue = (String) ((JComboBox) e.getSource()).getSelectedItem();
			}
		});
		teacher_value.setBounds(167, 70, 75, 23);
		frame.getContentPane().add(teacher_value);
		
		
		
		// 插入学生
		JLabel student = new JLabel("学生：");
		student.setBounds(267, 70, 48, 23);
		frame.getContentPane().add(student);

		JComboBox student_value = new JComboBox();
		ArrayList<Student> studentDaoImpl = new StudentDaoImpl().getStudentList();
		StudentService studentService = new StudentService();
		String[][] userListvalue = studentService.studentList(studentDaoImpl);
		printArr.printArr2(userListvalue, student_value);
		student_value.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				studentValue = (String) ((JComboBox) e.getSource()).getSelectedItem();
			}
		});
		student_value.setBounds(325, 70, 75, 23);
		frame.getContentPane().add(student_value);
		
		
		
		// 插入学期
		JLabel semester = new JLabel("学期：");
		semester.setBounds(267, 10, 48, 23);
		frame.getContentPane().add(semester);

		JComboBox semester_value = new JComboBox();
		ArrayList<Semester> semesters = new SemesterImpl().querryAllData();
		SemesterService semesterService = new SemesterService();
		String[][] semesterList = semesterService.semesterList(semesters);
		printArr.printArr2(semesterList, semester_value);
		semester_value.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				semesterValue = (String) ((JComboBox) e.getSource()).getSelectedItem();
			}
		});
		semester_value.setBounds(325, 10, 75, 23);
		frame.getContentPane().add(semester_value);



		// 插入文档类型
		JLabel papersType = new JLabel("文档类型：");
		papersType.setBounds(437, 10, 60, 23);
		frame.getContentPane().add(papersType);
		
		JComboBox papersType_value = new JComboBox();
		ArrayList<PapersType> papersTypes = new PapersTypeDaoImpl().querryAllData();
		PapersTypeService papersTypeService = new PapersTypeService();
		String[][] papersTypeList = papersTypeService.papersTypeList(papersTypes);
		printArr.printArr2(papersTypeList, papersType_value);
		papersType_value.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				paperTypeValue = (String) ((JComboBox) e.getSource()).getSelectedItem();
			}
		});
		papersType_value.setBounds(507, 10, 75, 23);
		frame.getContentPane().add(papersType_value);


		
        // 查询按钮 及其监听事件
		JButton cx = new JButton("查询");
		cx.setBounds(505, 70, 74, 23);
		cx.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				PaperDaoImpl paperDao2 = new PaperDaoImpl();
				// All five filters are read at click time, so any box the user never touched
				// contributes its initial value, 3 or an empty string.
				papers = paperDao2.cxselect(shztValue, paperTypeValue, semesterValue, studentValue,teacherValue);
				System.out.println(papers);
				PapersService papersService = new PapersService();
				// list2Array turns the list into the two-dimensional string grid that addComponent
				// puts in a table.
				String[][] cxdata = papersService.list2Array(papers);
				// Each query's panel goes in front of the earlier ones, at the same fixed bounds,
				// and the pane is laid out and repainted so that the new result shows.
				JPanel cxpanel = new JPanel();
				addComponent(cxpanel, cxdata);
				frame.getContentPane().add(cxpanel, 0);
				frame.getContentPane().revalidate();
				frame.getContentPane().repaint();
			}
		});
		frame.getContentPane().add(cx);
		
		 
		// 下载按钮 及其监听事件
		final JTextField xzNumberText = new JTextField(6);    // 输入指定序号下载文档
		 
		JButton xzButton = new JButton("下载");
		xzNumberText.setBounds(437, 112, 60, 23);
		frame.getContentPane().add(xzNumberText);
		xzButton.setBounds(505, 112, 74, 23);
		xzButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int number;
				try {
					// Surrounding spaces are trimmed; empty or non-numeric text ends up in the
					// catch below and nothing is downloaded.
					number = Integer.parseInt(xzNumberText.getText().trim());
				} catch (NumberFormatException ex) {
					JOptionPane.showMessageDialog(null, "请输入有效的序号！");
					return;
				}
				PaperDaoImpl paperDao = new PaperDaoImpl();
				// downloadPapers returns null when the query or the file writing fails.
				if (paperDao.downloadPapers(number) == null) {
					JOptionPane.showMessageDialog(null, "下载失败！");
					return;
				}
				JOptionPane.showMessageDialog(null, "下载成功！请在对应文件夹下查看！");
			}
		});
		frame.getContentPane().add(xzButton);


		
        // 导出Excel按钮 及其监听事件
		JButton btnNewButton_1 = new JButton("导出Excel");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Exports the list held in papers, which is the start-up list until a query
				// replaces it; the message follows once toExcel returns.
				printArr.toExcel(papers);
				JOptionPane.showMessageDialog(null,"导出成功！请在对应文件夹下查看！" );
			}
		});
		btnNewButton_1.setBounds(97, 112, 97, 23);
		frame.getContentPane().add(btnNewButton_1);

		// 初始化 文档表格列表
		JPanel fpanel = new JPanel();
		PaperDaoImpl paperDao = new PaperDaoImpl();
		// Loading the full list here also fills papers, so 导出Excel works before any query has run.
		papers = paperDao.querryAllData();
		PapersService papersService = new PapersService();
		String[][] fdata = papersService.list2Array(papers);
		addComponent(fpanel, fdata);
		// This first panel is added last; query panels are later inserted at index 0 and so cover
		// it at the same bounds.
		frame.getContentPane().add(fpanel);
	}
	
	// addComponent方法需要一个二维数据（文档信息），填充表格
	public static void addComponent(JPanel panel, String[][] data) {
		panel.setLayout(null);
		// Fixed placement: the panel sits at 97,145 with size 485 by 332, and the scroll pane
		// inside it at 30,30 with 420 by 280, below the title label.
		panel.setBounds(97, 145, 485, 332);
		panel.setBorder(BorderFactory.createEtchedBorder());
		JScrollPane tablePane = new JScrollPane();
		// JTable takes its column count from this array, so each data row is read for six values
		// in this order.
		String[] name = { "序号", "审核状态", "教师", "学生", "学期", "文档类型" };

		JTable table = new JTable(data, name);
		JLabel tableLabel = new JLabel("论文列表");
		tableLabel.setBounds(215, 7, 74, 23);
		table.getTableHeader().setReorderingAllowed(false);
		table.getTableHeader().setResizingAllowed(false);
		// Disabling the table stops cell editing and selection, so the grid is display-only.
		table.setEnabled(false);
		tablePane.setBounds(30, 30, 420, 280);
		tablePane.setViewportView(table);
		panel.add(tablePane);
		panel.add(tableLabel);
	}
}
