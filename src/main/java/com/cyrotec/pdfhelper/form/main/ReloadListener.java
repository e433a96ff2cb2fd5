package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>重新加载的事件监听器</p>
 */
final class ReloadListener implements ActionListener {

    private MainApp app;

    ReloadListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        MainApp.saveFile(app);
    }

}
