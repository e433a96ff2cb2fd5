/*
 * Moves to the page before the current one and does nothing on the first page, where the index
 * would drop below zero.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>显示上一页的事件监听器</p>
 */
final class PreviousPageListener implements ActionListener {

    private MainApp app;

    PreviousPageListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int previous = MainApp.pageManager.getCurrentIndex() - 1;
        if (previous < 0) {
            return;
        }
        MainApp.goToPage(app, previous);
    }

}
