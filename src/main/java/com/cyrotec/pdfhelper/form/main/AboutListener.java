/*
 * Action handler that defers showing the About window to the AWT event queue by posting an
 * AboutDialogTask, so the window is built later on the event dispatch thread.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>显示关于对话框的事件监听器</p>
 */
final class AboutListener implements ActionListener {

    AboutListener(MainApp app) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EventQueue.invokeLater(new AboutDialogTask(this));
    }

}
