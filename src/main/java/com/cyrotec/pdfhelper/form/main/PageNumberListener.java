/*
 * Jumps to the page number typed by the user, read from the action command. The number is
 * one-based while MainApp indexes are zero-based, so the code subtracts one and checks the result
 * against the page count before calling goToPage. No open document, an out-of-range value and text
 * that is not an integer each produce a message dialog instead.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * <p>跳转指定页面的事件监听器</p>
 */
final class PageNumberListener implements ActionListener {

    private MainApp app;

    PageNumberListener(MainApp app) {
        this.app = app;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        if (MainApp.document == null) {
            JOptionPane.showMessageDialog(null, "请先打开文件", "", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try {
            String cmd = arg0.getActionCommand();
            Integer number = Integer.valueOf(cmd);
            int t = number.intValue() - 1;
            // Example: with 10 pages, input 10 gives index 9 and is accepted, while 0 gives -1 and
            // 11 gives 10, and both are rejected.
            if (t < 0 | t >= MainApp.pageManager.getPageCount()) {
                JOptionPane.showMessageDialog(null, "请输入正确的页数", "", JOptionPane.INFORMATION_MESSAGE);
            } else {
                MainApp.goToPage(app, t);
            }
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "请输入数字", "", JOptionPane.ERROR_MESSAGE);
        }
    }

}
