/*
 * Jumps to the last page, whose index is the page count minus one; with 12 pages it goes to index
 * 11.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>显示末页的事件监听器</p>
 */
final class LastPageListener implements ActionListener {

    private MainApp app;

    LastPageListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MainApp.goToPage(app, MainApp.pageManager.getPageCount() - 1);
    }

}
