/*
 * Forwards the save-file action to MainApp.saveFile with the window it was built for, adding no
 * logic of its own.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>保存文件的事件监听器</p>
 */
final class FileSaveListener implements ActionListener {

    private MainApp app;

    FileSaveListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        MainApp.saveFile(app);
    }

}
