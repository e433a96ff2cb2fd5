package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>刷新的事件监听器</p>
 */
final class RefreshListener implements ActionListener {

    private MainApp app;

    RefreshListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        MainApp.openFile(app);
    }

}
