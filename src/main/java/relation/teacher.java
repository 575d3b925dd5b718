/*
 * Builds the teacher-side Swing window with the same layout as the student frame: a font reset, a
 * menu bar, a word-wrapping text area whose edits feed an UndoManager, and a status label, all
 * shown from inside the constructor. Each menu item and the text area's document report back to
 * this object, and actionPerformed picks a branch by comparing the event source to the stored
 * items. Three menus hold items that open other windows, some of them guarded so a failing
 * constructor only produces a message dialog. The "初始化" menu rebuilds the frame or exits after
 * confirmation.
 */
package relation;

import dratavex.teacherConfirm;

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

import paper.pingyue;
import paper.zhidao;

import system.MainView;

@SuppressWarnings("serial")
public class teacher extends JFrame implements ActionListener,DocumentListener {
	JMenu zxt1,zxt2,zxt3;
	JPopupMenu popupMenu;
	JMenuItem popupMenu_Undo,popupMenu_Cut,popupMenu_Copy,
		  popupMenu_Paste,popupMenu_Delete,popupMenu_SelectAll,
		  zxt1_1,zxt1_2,fileMenu_PageSetUp,fileMenu_Print,zxt2_1,
		 editMenu_GoTo,editMenu_TimeDate,zxt3_1,zxt3_2;
			
	JTextArea editArea;
	JLabel statusLabel;
	Toolkit toolkit = Toolkit.getDefaultToolkit();  //获取工具箱
	Clipboard clipBoard = toolkit.getSystemClipboard();  //获取系统剪贴板
	protected UndoManager undo  = new UndoManager();    //生成一个撤销事件的管理器
	protected UndoableEditListener undoHandler = new UndoHandler(); //注册此监听器，实现撤销操作
	String oldValue;   //文件中原内容
	boolean isNewFile=true;   //新建文件标志
	File currentFile;   //当前操作的文件
	public teacher()
	{
		super("教师端");
		// Runs before any component below is created, so the menus, label and text area all pick
		// up the plain 12-point Dialog font.
		Font font =new Font("Dialog",Font.PLAIN,12);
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
		zxt1_1 = new JMenuItem("指导老师确认"); zxt1_1.addActionListener(this);
		zxt1_2 = new JMenuItem("指导教师选择学生"); zxt1_2.addActionListener(this);

		zxt2 = new JMenu("评阅教师");
		zxt2_1 = new JMenuItem("评阅教师评阅资料"); zxt2_1.addActionListener(this);
		
		zxt3 = new JMenu("上传资料");
		zxt3_1 = new JMenuItem("指导教师上传资料"); zxt3_1.addActionListener(this);
		zxt3_2 = new JMenuItem("评阅教师上传资料"); zxt3_2.addActionListener(this);
		
		
		// The third item is created and added inline, with its listener attached only after the
		// separator; its place in the menu is fixed by the add calls, not by when the listener is
		// registered.
		menuBar.add(zxt1); zxt1.add(zxt1_1); zxt1.add(zxt1_2); zxt1_3 = new JMenuItem("指导教师评阅资料");zxt1.add(zxt1_3); zxt1.addSeparator(); zxt1_3.addActionListener(this);
		menuBar.add(zxt2); zxt2.add(zxt2_1); zxt2.addSeparator(); 
		menuBar.add(zxt3); zxt3.add(zxt3_1); zxt3.add(zxt3_2); zxt3.addSeparator(); 
		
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
		
		// From here on each insert, removal or attribute change in the text calls this frame's
		// three DocumentListener methods.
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
	public void checkMenuItemEnabled(){}
	public void exitWindowChoose(){}
	public void find(){}
	public void replace(){}
	public void font(){}
	public void fontcolor(){}
	
	private JMenuItem zxt1_3;
	private JMenu zxt4;
	private JMenuItem zxt4_1;
	private JMenuItem zxt4_2;
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Each branch matches one stored item by reference; a source that matches none of them
		// falls through and nothing happens.
		if (e.getSource() == zxt1_1) {
			teacherConfirm tc = new teacherConfirm();
			tc.setVisible(true);
		} else if (e.getSource() == zxt1_2) {
			MainView mv = new MainView();
			mv.setVisible(true);
		}else if(e.getSource()==zxt1_3){
			// The qualified names here and in the next branch pick classes from other packages;
			// the bare name pingyue further down resolves to the imported paper.pingyue.
			test1.pingyue t=new test1.pingyue();
			t.setVisible(true);
		} else if (e.getSource() == zxt2_1) {
			test.pingyue tt = new test.pingyue();
			tt.setVisible(true);
		} else if (e.getSource() == zxt3_1) {
			// If the constructor throws, the window is never shown and the user is told.
			zhidao z;
			// setVisible sits inside the try too, so an exception while showing the window is also
			// reported in the dialog instead of escaping the listener.
			try {
				z = new zhidao();
				z.setVisible(true);
			} catch (Exception e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "打开上传窗口失败: " + e1.getMessage());
			}
		} else if (e.getSource() == zxt3_2) {
			pingyue py;
			try {
				py = new pingyue();
				py.setVisible(true);
			} catch (Exception e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(this, "打开上传窗口失败: " + e1.getMessage());
			}
		}else if (e.getSource() == zxt4_1) {
			// The new frame shows itself in its constructor before this one is disposed, and it
			// keeps JFrame's default close operation because main sets EXIT_ON_CLOSE on the first
			// frame only.
			teacher tc = new teacher();
			tc.setVisible(true);
			this.dispose();
		} else if (e.getSource() == zxt4_2) {
			// 退出前确认是否退出
			int exitChoose = JOptionPane.showConfirmDialog(this, "确定要退出吗?",
					"退出提示", JOptionPane.OK_CANCEL_OPTION);
			// Any answer other than OK, including closing the dialog, returns without exiting.
			if (exitChoose != JOptionPane.OK_OPTION)
				return;
			System.exit(0);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void removeUpdate(DocumentEvent e) {
		// Each document change re-enables zxt2_1, here and in the two methods below.
		zxt2_1.setEnabled(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		zxt2_1.setEnabled(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
		zxt2_1.setEnabled(true);
	}

	// 撤销功能
	class UndoHandler implements UndoableEditListener {
		public void undoableEditHappened(UndoableEditEvent uee) {
			// Edits come from the text area's document, where the constructor registered this
			// handler, and are stored in this frame's undo manager.
			undo.addEdit(uee.getEdit());
		}
	}

	public static void main(String args[]) {
		// The constructor has already shown the frame; EXIT_ON_CLOSE applies to this first frame
		// only, so closing it ends the JVM.
		teacher bylwxt = new teacher();
		bylwxt.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
