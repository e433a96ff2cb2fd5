/*
 * Forwards the open-file action to MainApp.openFile with the window it was built for, adding no
 * logic of its own.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>打开文件的事件监听器</p>
 */
final class FileOpenListener implements ActionListener {

    private MainApp app;

    FileOpenListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        MainApp.openFile(app);
    }

}
