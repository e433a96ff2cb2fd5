/*
 * Saves the current page as one image file. With a document open, it shows a save dialog
 * restricted to files and to a filter for the configured image format. It then renders the current
 * page at the export DPI through MainApp.renderPage and writes the result with ImageIO.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import com.cyrotec.pdfhelper.preview.ExportDefaults;

/**
 * <p>导出页面图片的事件监听器</p>
 */
final class SaveImageListener implements ActionListener {

    private MainApp app;

    SaveImageListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (MainApp.document == null) {
            return;
        }
        // 导出图片的拓展名
        String extension = ExportDefaults.imageFormat;
        JFileChooser chooser = new JFileChooser("d:\\testfile");// 初始目录
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);// 只选择文件
        // 绑定过滤器
        chooser.removeChoosableFileFilter(chooser.getAcceptAllFileFilter());
        chooser.addChoosableFileFilter(new ImageFileFilter(this, extension));// 过滤文件类型
        // 打开保存对话框
        int result = chooser.showSaveDialog(app.frame);
        if (result == JFileChooser.APPROVE_OPTION) {
            try {
                // 导出图片
                String p = chooser.getSelectedFile().getAbsolutePath().concat("_");
                // Example: choosing dir/scan while on index 2 with format png writes
                // dir/scan_2.png; because the index is zero-based, the third page is saved with
                // suffix _2.
                File outFile = new File(p + MainApp.pageManager.getCurrentIndex() + "." + extension);
                ImageIO.write(MainApp.renderPage(MainApp.document, MainApp.pageManager.getCurrentIndex(), ExportDefaults.retinaDpi), extension,
                        outFile);
            } catch (Exception x) {
                JOptionPane.showMessageDialog(null, "导出图片错误，请选择其它目录", "", JOptionPane.ERROR_MESSAGE);
                x.printStackTrace();
            }
        }
    }
}
