/*
 * Limits a Swing file chooser's listing to folders and PDF files, showing the description *.pdf.
 */
package com.cyrotec.pdfhelper.form.main;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class SaveFileFilter extends FileFilter {

    SaveFileFilter(MainApp app) {
    }

    /**
     * The suffix test is case-sensitive, so report.PDF is hidden while report.pdf is listed.
     */
    @Override
    public final boolean accept(File f) {
        // 文件夹始终显示
        return f.isDirectory() || f.getName().endsWith(".pdf");
    }

    @Override
    public final String getDescription() {
        return "*.pdf";
    }

}
