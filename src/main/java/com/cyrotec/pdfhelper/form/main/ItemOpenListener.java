package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.cyrotec.pdfhelper.preview.ExportDefaults;
import com.cyrotec.pdfhelper.preview.PageNavigator;

/**
 * <p>显示当前页下一项的事件监听器</p>
 */
final class ItemOpenListener implements ActionListener {

    private MainApp app;

    ItemOpenListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (MainApp.document == null) {
            return;
        }
        MainApp.rotatePage(app, ((PageNavigator) MainApp.pageItems.get(MainApp.pageManager.getWidth())).nextValue(),
                ExportDefaults.screenDpi);
    }

}
