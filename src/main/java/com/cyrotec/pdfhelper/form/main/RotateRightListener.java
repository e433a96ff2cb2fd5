/*
 * Rotates the current page to the right. With a document open, it takes the nextValue of the
 * current page's entry in MainApp.pageItems and passes it with the screen DPI to
 * MainApp.rotatePage.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.cyrotec.pdfhelper.preview.ExportDefaults;

/**
 * <p>右旋当前页的事件监听器</p>
 */
final class RotateRightListener implements ActionListener {

    private MainApp app;

    RotateRightListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (MainApp.document == null) {
            return;
        }
        MainApp.rotatePage(app, MainApp.pageItems.get(MainApp.pageManager.getCurrentIndex()).nextValue(),
                ExportDefaults.screenDpi);
    }

}
