/*
 * Moves to the page after the current one, and does nothing when the current page is already the
 * last.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>显示下一页的事件监听器</p>
 */
final class NextPageListener implements ActionListener {

    private MainApp app;

    NextPageListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int next = MainApp.pageManager.getCurrentIndex() + 1;
        // Example: with 5 pages and current index 4, next is 5, which fails this bound, so the
        // method returns.
        if (next >= MainApp.pageManager.getPageCount()) {
            return;
        }
        MainApp.goToPage(app, next);
    }

}
