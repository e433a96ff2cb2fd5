/*
 * Jumps to the first page by passing index 0 to MainApp.goToPage, since page indexes in MainApp
 * are zero-based.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>显示首页的事件监听器</p>
 */
final class FirstPageListener implements ActionListener {

    private MainApp app;

    FirstPageListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MainApp.goToPage(app, 0);
    }

}
