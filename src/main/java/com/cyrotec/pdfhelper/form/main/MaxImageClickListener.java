/*
 * On a mouse click, and only when a document is open, schedules a MaxImageOpenTask on the event
 * queue to show the enlarged preview window.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.EventQueue;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * <p>在新窗口中打开大图预览的事件监听器</p>
 */
final class MaxImageClickListener extends MouseAdapter {

    MaxImageClickListener(MainApp app) {
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        if (MainApp.document == null) {
            return;
        }
        EventQueue.invokeLater(new MaxImageOpenTask(this));
    }

}
