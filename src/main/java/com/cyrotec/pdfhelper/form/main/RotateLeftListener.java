/*
 * Rotates the current page to the left. With a document open, it looks up the current page's entry
 * in MainApp.pageItems, takes that entry's previousValue, and passes it with the screen DPI to
 * MainApp.rotatePage.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.cyrotec.pdfhelper.preview.ExportDefaults;

/**
 * <p>左旋当前页的事件监听器</p>
 */
final class RotateLeftListener implements ActionListener {

    private MainApp app;

    RotateLeftListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (MainApp.document == null) {
            return;
        }
        MainApp.rotatePage(app, MainApp.pageItems.get(MainApp.pageManager.getCurrentIndex()).previousValue(),
                ExportDefaults.screenDpi);
    }

}
