/*
 * Shows the current page of the document held in MainApp's static state in a separate zoom window,
 * rendered at ExportDefaults.retinaDpi. The image is wrapped in a PageIcon inside an IconLabel,
 * and the mouse and motion listeners get this frame, the icon and the label, so dragging can act
 * on the shown image.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import com.cyrotec.pdfhelper.preview.ExportDefaults;
import com.cyrotec.pdfhelper.preview.IconLabel;
import com.cyrotec.pdfhelper.preview.PageIcon;

public class MaxImage extends JFrame {
  
  private JPanel contentPanel;
  
  boolean dragging = false;

  /**
   * The press and drag coordinates are static, so every MaxImage window shares one set of values.
   */
  static int pressX = 0;
  
  static int pressY = 0;
  
  static int dragX = 0;
  
  static int dragY = 0;
  
  /**
   * Create the application.
   */
  public MaxImage() {
    setName("maxframe");
    setIconImage(Toolkit
      .getDefaultToolkit().getImage(MaxImage.class.getResource("/javax/swing/plaf/basic/icons/image-delayed.png")));
    setTitle("放大窗口");
    // Closing disposes only this window; the main frame, which uses EXIT_ON_CLOSE, keeps running.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setBounds(100, 100, 560, 498);
    contentPanel = new JPanel();
    contentPanel.setDoubleBuffered(false);
    contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
    contentPanel.setLayout(new BorderLayout(0, 0));
    setContentPane(contentPanel);
    try {
      // The page shown is MainApp.pageManager's current index at the time this window is
      // constructed; later page changes in the main window do not update it.
      BufferedImage image = renderPageImage(MainApp.document, MainApp.pageManager.getCurrentIndex(), ExportDefaults.retinaDpi);
      // 设置icon
      PageIcon icon = new PageIcon(image);
      IconLabel labImage = new IconLabel(icon);
      labImage.setDoubleBuffered(true);
      labImage.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      labImage.setVerticalAlignment(SwingConstants.TOP);
      labImage.setHorizontalAlignment(SwingConstants.LEFT);
      labImage.addMouseListener(new ImageDragListener(this));
      labImage.addMouseMotionListener(new ImageDragMotionListener(this, icon, labImage));
      labImage.setPreferredSize(new Dimension(0, 0));
      labImage.setVerifyInputWhenFocusTarget(false);
      labImage.setAutoscrolls(true);
      contentPanel.add(labImage);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  private static BufferedImage renderPageImage(PDDocument doc, int pageindex, int dpi) {
    // Returns null when no document is loaded, the index is out of range, or rendering throws an
    // IOException.
    if (doc == null) return null;
    if ((pageindex > MainApp.pageManager.getPageCount()) | (pageindex < 0)) {
      return null;
    } 
    PDFRenderer pdfRenderer = new PDFRenderer(doc);
    try {
      return pdfRenderer.renderImageWithDPI(pageindex, dpi);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    } 
  }
  
  public static void main(String[] args) {
    EventQueue.invokeLater(new MaxImageShowTask());
  }

}
