/*
 * Closes the main window by disposing the frame of the MainApp given at construction; it makes no
 * System.exit call itself.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>关闭主窗口的事件监听器</p>
 */
final class ExitListener implements ActionListener {

    private MainApp app;

    ExitListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        app.frame.dispose();
    }

}
