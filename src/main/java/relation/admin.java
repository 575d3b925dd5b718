/*
 * Builds the administrator window: a menu bar whose items open other windows or act on this one,
 * above a word-wrapping text area whose edits are collected by an UndoManager. Every menu item
 * registers this frame as its listener, and actionPerformed picks the action by comparing the
 * event source against each item field. The constructor also replaces the global Swing default
 * fonts and makes the frame visible before returning.
 */
package relation;

import dao.chaxun;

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
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.undo.UndoManager;

import paper_type.ArticleTypeView;

import send_teacher.JListDemo1;

public class admin extends JFrame 
implements ActionListener,DocumentListener
{

	JMenu zxt1,zxt2,zxt3;
	JPopupMenu popupMenu;
	JMenuItem popupMenu_Undo,popupMenu_Cut,popupMenu_Copy,popupMenu_Paste,popupMenu_Delete,
	popupMenu_SelectAll;
	JMenuItem zxt1_1,fileMenu_PageSetUp,fileMenu_Print;
	JMenuItem zxt2_1;
	JMenuItem editMenu_GoTo,editMenu_TimeDate;
    JMenuItem zxt3_1;
	JTextArea editArea;
	JLabel statusLabel;
	Toolkit toolkit=Toolkit.getDefaultToolkit();
	Clipboard clipBoard=toolkit.getSystemClipboard();
	protected UndoManager undo=new UndoManager();
	protected UndoableEditListener undoHandler=new UndoHandler();
	String oldValue;
	boolean isNewFile=true;
	File currentFile;
	private JMenu zxt4;
	private JMenuItem zxt4_1;
	private JMenuItem zxt4_2;
	
	
	public admin() {
		super("管理员端");
	
		Font font=new Font("Dialog", Font.PLAIN, 12);
		// UIManager defaults are shared by the whole program, so replacing every FontUIResource
		// entry with 12-point Dialog affects components created after this point in any window,
		// not just this one.
		Enumeration keys=UIManager.getDefaults().keys();
		while(keys.hasMoreElements()){
			Object key=keys.nextElement();
			Object value=UIManager.get(key);
			if(value instanceof FontUIResource){
				UIManager.put(key,font);
			}
		}
		JMenuBar menuBar=new JMenuBar();
		zxt1=new JMenu("指导老师");
		zxt1_1=new JMenuItem("指导老师设置");
		zxt1_1.addActionListener(this);
		zxt2=new JMenu("基础数据");
		zxt2_1=new JMenuItem("资料类型管理");
		zxt2_1.addActionListener(this);
		zxt3=new JMenu("查询统计");
		zxt3_1=new JMenuItem("查询统计");
		zxt3_1.addActionListener(this);
		

		menuBar.add(zxt1);
		zxt1.add(zxt1_1);
		zxt1.addSeparator();
		menuBar.add(zxt2);
		zxt2.add(zxt2_1);
		zxt2.addSeparator();
		menuBar.add(zxt3);
		zxt3.add(zxt3_1);
		zxt3.addSeparator();
		//初始化
		zxt4= new JMenu("初始化");
		menuBar.add(zxt4);
		
		zxt4_1= new JMenuItem("初始化");
		zxt4.add(zxt4_1);
		zxt4_1.addActionListener(this);
		
		zxt4_2= new JMenuItem("退出");
		zxt4.add(zxt4_2);
		zxt4_2.addActionListener(this);
		zxt4.addSeparator();
		
		setJMenuBar(menuBar);
		
		editArea=new JTextArea(20,50);
 		JScrollPane scroller=new JScrollPane(editArea);
	    scroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		getContentPane().add(scroller,"Center");
		editArea.setWrapStyleWord(true);
		editArea.setLineWrap(true);
	    oldValue=editArea.getText();
		editArea.getDocument().addUndoableEditListener(undoHandler);
		editArea.getDocument().addDocumentListener(this);
		statusLabel=new JLabel("　");
		getContentPane().add(statusLabel,"South");
		setLocation(100,100);
		setSize(650,550);
		// The frame is shown here, so callers of new admin() get a visible window even without
		// their own setVisible call.
		setVisible(true);
		// JFrame's default close operation is HIDE_ON_CLOSE, so unless main has set EXIT_ON_CLOSE,
		// closing hides the frame after this handler runs.
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				exitWindowChoose();
			}
		});
		checkMenuItemEnabled();
		editArea.requestFocus();
	}

	public void checkMenuItemEnabled(){
	}

	 public void exitWindowChoose(){

	}
     public void find(){
     }
     public void replace(){
     }
     public void font(){
     }
     public void fontcolor(){
     }

     public void actionPerformed(ActionEvent e ){
		if (e.getSource()==zxt1_1){
			// Man_id is the static value stored at manager login, so it stays 0 when this window
			// is started through main without logging in.
			new JListDemo1(UserService.Man_id).setVisible(true);
		}else if (e.getSource()==zxt2_1){
			 ArticleTypeView At =new 		ArticleTypeView();
			 At.setVisible(true);
		}else if (e.getSource()==zxt3_1) {
			new chaxun();
			chaxun.main(null);
			
		}else if(e.getSource()==zxt4_1) {
			// Builds a fresh admin window and disposes this one, so the text area contents and
			// undo history are not carried over.
			admin as = new admin();
			as.setVisible(true);
			
			dispose();
			
		}else if(e.getSource() == zxt4_2) {
			int exitChoose=JOptionPane.showConfirmDialog(
					this,"确定要退出吗?","退出提示",JOptionPane.OK_CANCEL_OPTION);
			// Cancelling or closing the dialog returns without exiting.
			if(exitChoose!=JOptionPane.OK_OPTION)
				return;
			// Ends the whole JVM and closes every other window opened from this program as well.
			System.exit(0);
			
		}
	}

	/**
	 * Any insert, removal or attribute change in the text area re-enables the type management
	 * item.
	 */
	public  void removeUpdate(DocumentEvent e){
		zxt2_1.setEnabled(true);

	} 
	public  void insertUpdate(DocumentEvent e){
		zxt2_1.setEnabled(true);
	} 
	public  void changedUpdate(DocumentEvent e){
		zxt2_1.setEnabled(true);
	} 
	class UndoHandler implements UndoableEditListener{

		/**
		 * Messaged when the Document has created an edit, the edit is added to
		 * <code>undo</code>.
		 */
		public void undoableEditHappened(UndoableEditEvent uee){
			// Each edit the document reports is added to the shared undo manager in the order it
			// happened.
			undo.addEdit(uee.getEdit());
		}
	}
    
	public static void main( String[] args ){
    	admin bylwxt = new admin();
    	 // Set after construction, when the frame is already visible; only windows started this
    	 // way end the JVM on close.
    	 bylwxt.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
