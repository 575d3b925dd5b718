/*
 * Builds the student-side Swing window: a menu bar whose items open other windows, a word-wrapping
 * text area and a status label, with the frame shown from inside the constructor. Menu clicks and
 * text edits both call back into this same object as ActionListener and DocumentListener, and
 * actionPerformed picks a branch by comparing the event source to the stored menu items. Edits to
 * the text are also handed to an UndoManager through the inner handler. The "初始化" item replaces
 * this frame with a freshly built one, and "退出" ends the JVM after a confirmation.
 */
package relation;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.undo.UndoManager;

import paper.student_1;

import lornelor.Window_Index;

@SuppressWarnings("serial")
public class student extends JFrame implements ActionListener,DocumentListener {
	JMenu zxt1,zxt2;
	JPopupMenu popupMenu;
	JMenuItem popupMenu_Undo,popupMenu_Cut,popupMenu_Copy,
		  popupMenu_Paste,popupMenu_Delete,popupMenu_SelectAll,
		  zxt1_1,fileMenu_PageSetUp,fileMenu_Print,zxt2_1,
		 editMenu_GoTo,editMenu_TimeDate;
			
	JTextArea editArea;
	JLabel statusLabel;
	/**
	 * Field initializers run in textual order before the constructor body, so toolkit is already
	 * set when the clipboard line below reads it.
	 */
	Toolkit toolkit = Toolkit.getDefaultToolkit();  //获取工具箱
	Clipboard clipBoard = toolkit.getSystemClipboard();  //获取系统剪贴板
	protected UndoManager undo  = new UndoManager();    //生成一个撤销事件的管理器
	/**
	 * An inner-class instance, bound to this frame, so each edit lands in this frame's own undo
	 * manager.
	 */
	protected UndoableEditListener undoHandler = new UndoHandler(); //注册此监听器，实现撤销操作
	String oldValue;   //文件中原内容
	boolean isNewFile=true;   //新建文件标志
	File currentFile;   //当前操作的文件
	public student()
	{
		super("学生端");
		Font font =new Font("Dialog",Font.PLAIN,12);
		// Every FontUIResource default becomes plain 12-point Dialog before any component below is
		// created, so the menus, label and text area built afterwards use that font.
		Enumeration keys = UIManager.getDefaults().keys();
		while (keys.hasMoreElements()) {
		    Object key = keys.nextElement();
		    Object value = UIManager.get (key);
		    if (value instanceof FontUIResource) {
		        UIManager.put(key, font);
		    }
		}
	
		/********************************菜单设置*****************************************************/
		JMenuBar menuBar = new JMenuBar();
		
		zxt1 = new JMenu("导师学生");
		zxt1_1 = new JMenuItem("学生选择指导教师"); zxt1_1.addActionListener(this);


		zxt2 = new JMenu("上传资料");
		zxt2_1 = new JMenuItem("学生上传资料"); zxt2_1.addActionListener(this);
		
	
		
		
		menuBar.add(zxt1); zxt1.add(zxt1_1); zxt1.addSeparator(); 
		menuBar.add(zxt2); zxt2.add(zxt2_1); zxt2.addSeparator(); 
		
// These fields are declared further down the class; instance fields exist before the constructor
// body runs, so declaration order does not matter here.
zxt4=new JMenu("初始化");menuBar.add(zxt4);
zxt4_1=new JMenuItem("初始化");zxt4.add(zxt4_1);zxt4_1.addActionListener(this);
zxt4_2=new JMenuItem("退出");zxt4.add(zxt4_2);zxt4_2.addActionListener(this);
zxt4.addSeparator();
		setJMenuBar(menuBar);   //添加菜单到窗口
		/**************************************文本区设置*******************************************/
		editArea=new JTextArea(20,50);
		JScrollPane scroller = new JScrollPane(editArea);
		//设置垂直滚动条，始终显示
		scroller.setVerticalScrollBarPolicy(
		                        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		getContentPane().add(scroller,BorderLayout.CENTER);
		//激活自动换行功能，设置换行不断字
		editArea.setWrapStyleWord(true);
		editArea.setLineWrap(true);
	   
		oldValue = editArea.getText();
		editArea.getDocument().addUndoableEditListener(undoHandler);
		
		editArea.getDocument().addDocumentListener(this);

		statusLabel = new JLabel("　");
		getContentPane().add(statusLabel,BorderLayout.SOUTH);

		setLocation(100,100);
		setSize(650,550);
		setVisible(true);
		addWindowListener(
			new WindowAdapter()
			{ 
			    public void windowClosing(WindowEvent e)
			    {
				 exitWindowChoose();
			    }
			} 
		);
		checkMenuItemEnabled();
		editArea.requestFocus();	    //获取焦点 
	}
	//撤销功能
		class UndoHandler implements UndoableEditListener 
		{
		    public void undoableEditHappened(UndoableEditEvent uee) 
		    {
	                undo.addEdit(uee.getEdit());
		    }
		}
	public void checkMenuItemEnabled(){}
	public void exitWindowChoose(){}
	public void find(){}
	public void replace(){}
	public void font(){}
	public void fontcolor(){}
	
	private JMenu zxt4;
	private JMenuItem zxt4_1;
	private JMenuItem zxt4_2;
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Branches compare by reference against the stored items, so a click is handled only when
		// its item was created by this frame's constructor.
		if(e.getSource()==zxt1_1)
		{
			Window_Index wi=new Window_Index();
			wi.setVisible(true);
		}else if(e.getSource()==zxt2_1){
			// If the constructor throws, the user is told and no window opens.
			student_1 sd=null;
			// The return in the catch keeps setVisible from running on a null reference when
			// building the upload window fails.
			try {
				sd=new student_1();
			} catch (Exception e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "打开上传窗口失败: " + e1.getMessage());
				return;
			}
			sd.setVisible(true);
		}else if(e.getSource()==zxt4_1){
			// The new frame shows itself from its own constructor, then this one is disposed; the
			// replacement keeps JFrame's default close operation, not the EXIT_ON_CLOSE that main
			// sets.
			student s=new student();
			s.setVisible(true);
			this.dispose();
		}else if(e.getSource()==zxt4_2){
			//退出前确认是否退出
			int exitChoose=JOptionPane.showConfirmDialog(this,"确定要退出吗?","退出提示",JOptionPane.OK_CANCEL_OPTION);
			// Cancel and closing the dialog both give a value other than OK_OPTION, so only OK
			// reaches System.exit(0).
			if(exitChoose!=JOptionPane.OK_OPTION) return; 
			System.exit(0);
		}
		
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void removeUpdate(DocumentEvent e) {
		// Every document change, here and in the two listener methods below, turns zxt2_1 back on.
		zxt2_1.setEnabled(true);
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		zxt2_1.setEnabled(true);
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
		zxt2_1.setEnabled(true);
	}
		
		public static void main(String args[])
		{
			student bylwxt=new student();
			// Set only on the first frame, after its constructor has already shown it; closing
			// this frame ends the JVM.
			bylwxt.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);	
		}

	
}
