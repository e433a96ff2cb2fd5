/*
 * Exports the open document's pages as images into a folder the user picks. It does nothing while
 * no document is loaded, asks for a directory through a save dialog, builds a file-name prefix
 * from that folder and the export DPI, and hands the document, prefix and image format to
 * PdfExporter.exportImages.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import com.cyrotec.pdfhelper.export.PdfExporter;
import com.cyrotec.pdfhelper.preview.ExportDefaults;

/**
 * <p>导出文件夹的事件监听器</p>
 */
final class ExportFolderListener implements ActionListener {

    private MainApp app;

    ExportFolderListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (MainApp.document == null) {
            return;
        }
        // 选择文件夹
        JFileChooser chooser = new JFileChooser();
        // 限制选择文件夹
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Cancel or a dialog error gives a result other than APPROVE_OPTION, so the method ends
        // without exporting.
        int result = chooser.showSaveDialog(app.frame);
        if (result == JFileChooser.APPROVE_OPTION) {
            // Example: folder dir/out with a retinaDpi of 300 gives the prefix
            // dir/out/out_300dpi_.
            String p = chooser.getSelectedFile().getAbsolutePath().concat(File.separator) + "out_"
                    + String.valueOf(ExportDefaults.retinaDpi) + "dpi_";
            try {
                PdfExporter.exportImages(MainApp.document, p, ExportDefaults.imageFormat);
            } catch (Exception x) {
                JOptionPane.showMessageDialog(null, "导出图片错误，请选择其它目录", "", JOptionPane.ERROR_MESSAGE);
                x.printStackTrace();
            }
        }
    }

}
