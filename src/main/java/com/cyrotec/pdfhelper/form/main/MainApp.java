/*
 * Builds the main PDF viewer window and holds the logic behind its menus and buttons: opening a
 * PDF that may be encrypted, showing one page at a time in a preview panel sized by the page's
 * orientation, rotating the current page and saving the document. The loaded PDDocument, the
 * PdfExporter that tracks the current index and page count, and the per-page PageNavigator list
 * are static, so MaxImage and the other window code read the same state. The static helpers
 * openFile, saveFile, goToPage and rotatePage take the MainApp instance as an argument, and each
 * listener is built with this instance. Page display and saving need a document loaded through
 * openFile and loadDocument first; showPage and saveFile return early without one.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.DropMode;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

import com.cyrotec.pdfhelper.export.PdfExporter;
import com.cyrotec.pdfhelper.preview.DigitKeyFilter;
import com.cyrotec.pdfhelper.preview.ExportDefaults;
import com.cyrotec.pdfhelper.preview.PageNavigator;
import com.cyrotec.pdfhelper.preview.PdfCanvas;

public class MainApp {

	/**
	 * 工具版本
	 */
	public static int version = 1;
	
	/**
	 * 发布日期
	 */
	public static String releaseDate = "210521";
	
	public static boolean dirty = false;
	
	/**
	 * 主窗口
	 */
	JFrame frame;
	
	/**
	 * 文件路径文本窗
	 */
	JTextPane pathPane;
	
	/**
	 * 文件信息文本窗
	 */
	private JTextPane infoPane;
	
	/**
	 * 文件路径
	 */
	String filePath;
	
	/**
	 * 文件密码
	 */
  String password;

  /**
   * 页码文本
   */
	private JTextField pageField;
	
	/**
	 * 预览面板
	 */
	PdfCanvas previewPanel;
	
	/**
	 * 文档对象
	 */
	public static PDDocument document;
	
	/**
	 * 页面管理器
	 */
	public static PdfExporter pageManager;
  
	/**
	 * 页面项列表，每页一项
	 */
	public static ArrayList<PageNavigator> pageItems;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Construction is queued onto the Swing event thread, where Swing components are meant to
		// be created.
		EventQueue.invokeLater(new MainAppLauncher());
	}

	/**
	 * Create the application.
	 */
	public MainApp() {
		// These static objects are replaced on every construction, so a second MainApp would reset
		// the page state that other code reads.
		MainApp.pageManager  = new PdfExporter();
		MainApp.pageItems    = new ArrayList<PageNavigator>();
		frame 							 = new JFrame();
		frame.setName("mainframe");
		frame.setResizable(false);
		frame.getContentPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		frame.getContentPane().setFont(new Font("Serif", Font.PLAIN, 12));
		frame.setIconImage(Toolkit.getDefaultToolkit().getImage(MainApp.class.getResource("/com/sun/java/swing/plaf/motif/icons/DesktopIcon.gif")));
		frame.setTitle("PDF助手_v"+version);
		frame.setBounds(100, 100, 561, 531);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, every component below is placed by pixel coordinates in
		// setBounds; the frame is not resizable, so these positions stay valid.
		frame.getContentPane().setLayout(null);
		
		pathPane = new JTextPane();
		pathPane.setFocusable(false);
		pathPane.setFocusTraversalKeysEnabled(false);
		pathPane.setFocusCycleRoot(false);
		pathPane.setVerifyInputWhenFocusTarget(false);
		pathPane.setFont(new Font("Serif", Font.PLAIN, 14));
		pathPane.setDropMode(DropMode.INSERT);
		pathPane.setRequestFocusEnabled(false);
		pathPane.setAlignmentX(Component.LEFT_ALIGNMENT);
		pathPane.setText("文件路径：未选择");
		pathPane.setEditable(false);
		pathPane.setBounds(0, 0, 550, 35);
		frame.getContentPane().add(pathPane);
		
		infoPane = new JTextPane();
		infoPane.setFocusTraversalKeysEnabled(false);
		infoPane.setFocusCycleRoot(false);
		infoPane.setFocusable(false);
		infoPane.setRequestFocusEnabled(false);
		infoPane.setVerifyInputWhenFocusTarget(false);
		infoPane.setAlignmentX(Component.LEFT_ALIGNMENT);
		infoPane.setEditable(false);
		infoPane.setFont(new Font("Serif", Font.PLAIN, 14));
		infoPane.setText("大小：未选择 | 页数：未选择 | 加密：未选择");
		infoPane.setBounds(0, 44, 550, 35);
		frame.getContentPane().add(infoPane);
		
		previewPanel = new PdfCanvas();
		previewPanel.addMouseListener(new MaxImageClickListener(this));
		previewPanel.setName("ca_perview");
		previewPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		previewPanel.setBackground(Color.WHITE);
		// The preview starts with portrait bounds; fitPreviewBounds and rotatePage switch it to
		// the landscape position and size when a page renders wider than tall.
		previewPanel.setBounds(ExportDefaults.portraitPreviewLocation.x, ExportDefaults.portraitPreviewLocation.y, ExportDefaults.previewShortSide, ExportDefaults.previewLongSide);
		frame.getContentPane().add(previewPanel);
		
		JLabel lblNewLabel = new JLabel("第");
		lblNewLabel.setFont(new Font("Serif", Font.PLAIN, 14));
		lblNewLabel.setBounds(205, 85, 25, 22);
		frame.getContentPane().add(lblNewLabel);
		
		JLabel lblNewLabel_1 = new JLabel("页");
		lblNewLabel_1.setFont(new Font("Serif", Font.PLAIN, 14));
		lblNewLabel_1.setBounds(299, 85, 25, 22);
		frame.getContentPane().add(lblNewLabel_1);
		
		pageField = new JTextField();
		pageField.setFont(new Font("Serif", Font.PLAIN, 14));
		pageField.setHorizontalAlignment(SwingConstants.CENTER);
		pageField.setText("1");
		pageField.setBounds(226, 84, 66, 21);
		frame.getContentPane().add(pageField);
		pageField.setColumns(1);
		pageField.addKeyListener(new DigitKeyFilter());
		// A JTextField fires its action on Enter, so a typed page number takes effect only when
		// Enter is pressed.
		pageField.addActionListener(new PageNumberListener(this));
		
		JButton btnNewButton = new JButton("首页");
		btnNewButton.addActionListener(new FirstPageListener(this));
		btnNewButton.setBounds(10, 435, 65, 23);
		frame.getContentPane().add(btnNewButton);
		
		JButton btnNewButton_1 = new JButton("上页");
		btnNewButton_1.addActionListener(new PreviousPageListener(this));
		btnNewButton_1.setBounds(85, 435, 65, 23);
		frame.getContentPane().add(btnNewButton_1);
		
		JButton btnNewButton_2 = new JButton("下页");
		btnNewButton_2.addActionListener(new NextPageListener(this));
		btnNewButton_2.setBounds(152, 435, 65, 23);
		frame.getContentPane().add(btnNewButton_2);
		
		JButton button = new JButton("尾页");
		button.addActionListener(new LastPageListener(this));
		button.setBounds(227, 435, 65, 23);
		frame.getContentPane().add(button);
		
		JButton btnNewButton_6 = new JButton("左旋");
		btnNewButton_6.addActionListener(new RotateLeftListener(this));
		btnNewButton_6.setBounds(299, 435, 65, 23);
		frame.getContentPane().add(btnNewButton_6);
		
		JButton btnNewButton_7 = new JButton("右旋");
		btnNewButton_7.addActionListener(new RotateRightListener(this));
		btnNewButton_7.setBounds(367, 435, 65, 23);
		frame.getContentPane().add(btnNewButton_7);
		
		JButton btnNewButton_8 = new JButton("单张导出");
		btnNewButton_8.addActionListener(new SaveImageListener(this));
		btnNewButton_8.setBounds(436, 435, 90, 23);
		frame.getContentPane().add(btnNewButton_8);
		
		JMenuBar menuBar = new JMenuBar();
		menuBar.setFont(new Font("Serif", Font.PLAIN, 12));
		frame.setJMenuBar(menuBar);
		
		JMenu menu_4 = new JMenu("文件");
		menu_4.setFont(new Font("Serif", Font.PLAIN, 14));
		menu_4.setIconTextGap(10);
		menuBar.add(menu_4);
		
		JMenuItem menuItem_3 = new JMenuItem("打开");
		menuItem_3.setIcon(new ImageIcon(MainApp.class.getResource("/javax/swing/plaf/metal/icons/ocean/file.gif")));
		menuItem_3.setFont(new Font("Serif", Font.PLAIN, 14));
		menuItem_3.addActionListener(new FileOpenListener(this));
		menu_4.add(menuItem_3);
		
		JMenuItem menuItem_5 = new JMenuItem("退出");
		menuItem_5.addActionListener(new ExitListener(this));
		
		JMenuItem menuItem_4 = new JMenuItem("保存");
		menuItem_4.addActionListener(new FileSaveListener(this));
		menuItem_4.setIcon(new ImageIcon(MainApp.class.getResource("/javax/swing/plaf/metal/icons/ocean/floppy.gif")));
		menuItem_4.setFont(new Font("Serif", Font.PLAIN, 14));
		menu_4.add(menuItem_4);
		menuItem_5.setFont(new Font("Serif", Font.PLAIN, 14));
		// The exit item is created before the save item but added after it, so the menu reads
		// open, save, exit.
		menu_4.add(menuItem_5);
		
		JMenu menu_5 = new JMenu("工具");
		menu_5.setFont(new Font("Serif", Font.PLAIN, 14));
		menu_5.setIconTextGap(10);
		menuBar.add(menu_5);
		
		JMenuItem menuItem = new JMenuItem("全部转图片");
		menuItem.addActionListener(new ExportFolderListener(this));
		menuItem.setIcon(new ImageIcon(MainApp.class.getResource("/sun/print/resources/orientPortrait.png")));
		menuItem.setFont(new Font("Serif", Font.PLAIN, 14));
		menu_5.add(menuItem);
		
		JMenu menu_1 = new JMenu("关于");
		menu_1.setIconTextGap(10);
		menu_1.setFont(new Font("Serif", Font.PLAIN, 14));
		menuBar.add(menu_1);
		
		JMenuItem menuItem_1 = new JMenuItem("版本信息");
		menuItem_1.addActionListener(new AboutListener(this));
		menuItem_1.setFont(new Font("Serif", Font.PLAIN, 14));
		menu_1.add(menuItem_1);
	}
	
	/**
	 * Save file.  
	 */
	private static void saveDocument(File file) {
		// A name with no dot gets ".pdf" appended and is saved straight away, e.g. "report" is
		// written as "report.pdf".
		if (file.getName().lastIndexOf(".") < 0) {
			PdfExporter.saveRotatedPdf(document, new File(file.getAbsolutePath()+".pdf"));
			return;
		}
	
		// The extension is taken from the last dot, so "a.b.pdf" gives ".pdf" and is accepted,
		// while "report.v2" gives ".v2" and is rejected with a message.
		String ext = file.getName().substring(file.getName().lastIndexOf("."));

		// The comparison ignores case, so ".PDF" is accepted as well.
		if (ext == null | !ext.equalsIgnoreCase(".pdf")) {
			JOptionPane.showMessageDialog(null, "文件后缀不正确", "", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		PdfExporter.saveRotatedPdf(document, file);
	}
	
  /**
   * Open file  
   */
  final void loadDocument() {
  	// The list is emptied first, so any failure below leaves it empty rather than holding entries
  	// from the previous file.
  	MainApp.pageItems.clear();
    try {
      File file = new File(filePath);
      // A missing, non-file or unreadable path returns quietly, leaving the path and info panes as
      // they were.
      if (!file.isFile() | !file.exists() | !file.canRead()) {
        return;
      }
      pathPane.setText("文件路径："+filePath);
      pathPane.repaint();
      try {
      	// The previous document is closed before the field is replaced, so only one PDDocument
      	// stays open here.
      	if (MainApp.document != null) { MainApp.document.close(); MainApp.document = null;}
      	// The password is null when openFile's trial load needed none, otherwise it is the text
      	// typed into the password dialog.
      	MainApp.document = PDDocument.load(file, password);
        int     numPages = MainApp.document.getNumberOfPages();
        long    size = file.length();
        boolean encry = MainApp.document.isEncrypted();
        infoPane.setText("大小："+size+" | 页数："+numPages+" | 加密："+(encry?"是":"否"));
        // An empty document adds no entries and leaves the preview untouched; otherwise one
        // PageNavigator is added per page, e.g. 5 entries for a 5-page file.
        if (numPages > 0) {
        	for (int i = 0; i < numPages; i++) {
        		MainApp.pageItems.add(new PageNavigator(null, 3));
        	}
        	MainApp.pageManager.setCurrentIndex(1);
        	MainApp.pageManager.setPageCount(numPages);
        	// Shows the first page: showPage stores index 0, which replaces the value set just
        	// above, and the page field then reads "1".
        	showPage(0);
        }
      } catch (InvalidPasswordException ipe) {
        // On a wrong password the info pane keeps its earlier text, because it is only updated
        // after a successful load.
        JOptionPane.showMessageDialog(null, "密码不正确", "提示", JOptionPane.ERROR_MESSAGE);
      } catch (Exception e) {
        e.printStackTrace();
      }
      infoPane.repaint();
    } catch (Exception e) {
      e.printStackTrace();
    }
    
  }
  
  /**
   * 显示页
   */
  private void showPage(int index) {
  	// Before any document has been loaded, navigation does nothing.
  	if (document == null) return;
  	MainApp.pageManager.setCurrentIndex(index);
  	// The index is read back from pageManager rather than taken from the argument, so the preview
  	// and page field follow whatever value the manager stores.
  	fitPreviewBounds(document, MainApp.pageManager.getCurrentIndex(), ExportDefaults.screenDpi);
    // Indexes are 0-based, while the field shows 1-based numbers, so index 0 displays as "1".
    pageField.setText(String.valueOf((MainApp.pageManager.getCurrentIndex() + 1)));
    // Painting uses the panel's current Graphics directly instead of queuing a repaint, so the new
    // page appears before this method returns.
    previewPanel.paint(previewPanel.getGraphics());
  }
  
  /**
	 * 自适应预览框大小，始终返回 null
	 */
	private Image fitPreviewBounds(PDDocument doc, int pageindex, int dpi) {
		// A negative index returns before anything is rendered.
		if (pageindex > MainApp.pageManager.getPageCount() | pageindex < 0) {
			return null;
		}
		PDFRenderer pdfRenderer = new PDFRenderer(doc);
		try {
			// The page is rendered at screen DPI only to compare its sides. An A4 page of 595 by
			// 842 points is taller than wide, so it gets portrait bounds; a square page also
			// counts as portrait.
			if (pdfRenderer.renderImageWithDPI(pageindex, dpi).getWidth() <= pdfRenderer.renderImageWithDPI(pageindex, dpi).getHeight()) {
				previewPanel.setBounds(ExportDefaults.portraitPreviewLocation.x, ExportDefaults.portraitPreviewLocation.y, ExportDefaults.previewShortSide, ExportDefaults.previewLongSide);
			} else {
				previewPanel.setBounds(ExportDefaults.landscapePreviewLocation.x, ExportDefaults.landscapePreviewLocation.y, ExportDefaults.previewLongSide, ExportDefaults.previewShortSide);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
  
  static BufferedImage renderPage(PDDocument doc, int pageindex, int dpi) {
    // Returns null for a negative index, an index above the page count, or a render IOException,
    // so callers must handle null.
    if (pageindex > MainApp.pageManager.getPageCount() | pageindex < 0) {
      return null;
    }
    PDFRenderer pdfRenderer = new PDFRenderer(doc);
    try {
      return pdfRenderer.renderImageWithDPI(pageindex, dpi);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 跳转到指定页
   */
  static void goToPage(MainApp app, int index) {
    // Static bridge that lets code outside this class reach the private showPage through an
    // instance.
    app.showPage(index);
  }

  /**
   * 旋转当前页并调整预览框
   */
  static void rotatePage(MainApp app, int rotation, int dpi) {
    // Unlike showPage there is no document check here, so a document must already be loaded before
    // this is called.
    PDFRenderer pdfRenderer = new PDFRenderer(document);
    try {
      // The rotation value is set as given, not added to the old one, and it is set on the loaded
      // document itself, so it is part of what saveDocument later hands to PdfExporter.
      document.getPage(MainApp.pageManager.getCurrentIndex()).setRotation(rotation);
      // Re-rendering after the change gives the rotated size. For example, a portrait page set to
      // 90 renders wider than tall and moves the panel to landscape bounds.
      BufferedImage image = pdfRenderer.renderImageWithDPI(MainApp.pageManager.getCurrentIndex(), dpi);
      if (image.getWidth() <= image.getHeight()) {
        app.previewPanel.setBounds(ExportDefaults.portraitPreviewLocation.x, ExportDefaults.portraitPreviewLocation.y, ExportDefaults.previewShortSide, ExportDefaults.previewLongSide);
      } else {
        app.previewPanel.setBounds(ExportDefaults.landscapePreviewLocation.x, ExportDefaults.landscapePreviewLocation.y, ExportDefaults.previewLongSide, ExportDefaults.previewShortSide);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    app.previewPanel.paint(app.previewPanel.getGraphics());
  }

  /**
   * 导出用渲染，固定使用 144 DPI
   */
  static BufferedImage renderForExport(MainApp app, PDDocument doc, int pageindex, int dpi) {
    // The page is rendered through renderPage with ExportDefaults.retinaDpi, so the same null
    // cases apply.
    return renderPage(doc, pageindex, ExportDefaults.retinaDpi);
  }

  /**
   * 选择并打开文件
   */
  static void openFile(MainApp app) {
    try {
      OpenFileFilter filter = new OpenFileFilter(app);
      JFileChooser chooser = new JFileChooser("d:\\testfile");
      // Removing the accept-all filter leaves only OpenFileFilter's choice in the dialog.
      chooser.removeChoosableFileFilter(chooser.getAcceptAllFileFilter());
      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      chooser.setFileFilter(filter);
      File file;
      // Opening proceeds only when the dialog is approved and the chosen path is an existing,
      // readable file; otherwise the method does nothing.
      if (chooser.showOpenDialog(app.frame) == JFileChooser.APPROVE_OPTION
          && (file = new File(chooser.getSelectedFile().getAbsolutePath())).isFile() && file.exists()
          && file.canRead()) {
        app.filePath = chooser.getSelectedFile().getAbsolutePath();
        app.pathPane.setText("文件路径："+app.filePath);
        app.pathPane.repaint();
        try {
          if (MainApp.document != null) { MainApp.document.close(); MainApp.document = null;}
          // 先试打开，加密文档会抛出 InvalidPasswordException
          MainApp.document = PDDocument.load(file);
          // The trial document is closed at once; the real load, with or without a password, is
          // done by loadDocument.
          MainApp.document.close();
          app.password = null;
          app.loadDocument();
        } catch (InvalidPasswordException ipe) {
          // The typed text becomes the password, or null if the dialog is cancelled, and
          // loadDocument reports a wrong one with its own dialog.
          app.password = JOptionPane.showInputDialog(null, "请输入密码:", "文档已被加密", JOptionPane.QUESTION_MESSAGE);
          app.loadDocument();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 选择路径并保存文件
   */
  static void saveFile(MainApp app) {
    if (MainApp.document == null) {
      JOptionPane.showMessageDialog(null, "请先打开文件", "", JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    try {
      // PDFBox then writes the document without encryption, so a file opened with a password is
      // saved unprotected.
      MainApp.document.setAllSecurityToBeRemoved(true);
      SaveFileFilter filter = new SaveFileFilter(app);
      JFileChooser chooser = new JFileChooser("d:\\testfile");
      chooser.removeChoosableFileFilter(chooser.getAcceptAllFileFilter());
      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      chooser.setFileFilter(filter);
      if (chooser.showSaveDialog(app.frame) != JFileChooser.APPROVE_OPTION) {
        return;
      }
      File file = new File(chooser.getSelectedFile().getAbsolutePath());
      // A name with no dot gets ".pdf" here, so the existence check below looks at the name that
      // will actually be written.
      if (file.getName().lastIndexOf(".") < 0) {
        file = new File(file.getAbsolutePath()+".pdf");
      }
      if (file.isFile() && file.exists()) {
        // Only the Yes answer saves; No, Cancel or closing the dialog returns without writing.
        if (JOptionPane.showConfirmDialog(app.frame, "文件已存在，是否覆盖？") == JOptionPane.YES_OPTION) {
          saveDocument(file);
        }
        return;
      }
      // saveDocument still checks the extension, so a name such as "notes.txt" gets a message and
      // is not saved.
      saveDocument(file);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
