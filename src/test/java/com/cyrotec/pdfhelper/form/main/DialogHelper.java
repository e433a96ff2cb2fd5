/*
 * Drives Swing from a test thread. later and press queue work on the event thread without waiting,
 * so a modal dialog they open cannot stall the test, while onEdt blocks until its task ends. await
 * polls every showing window through find, a depth-first search by type and optional button or
 * label text, until a match appears. choose and answer build on await to fill in and confirm a
 * showing file chooser or option pane.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * <p>测试用：在事件线程上按下按钮，并回答它打开的模态对话框</p>
 */
public final class DialogHelper {

    /**
     * 在事件线程上运行而不等待，因为它可能打开模态对话框
     */
    public static Future<Void> later(Runnable action) {
        // A null result makes get() only wait for the action and rethrow, wrapped, anything it
        // threw.
        FutureTask<Void> task = new FutureTask<Void>(action, null);
        EventQueue.invokeLater(task);
        return task;
    }

    /**
     * 在事件线程上按下按钮而不等待
     */
    public static Future<Void> press(AbstractButton button) {
        return later(button::doClick);
    }

    /**
     * 在事件线程上运行并等待其结束
     */
    public static void onEdt(Runnable task) throws Exception {
        EventQueue.invokeAndWait(task);
    }

    /**
     * 等待任一显示中的窗口里出现该类型（及文字）的组件
     */
    public static <T extends Component> T await(Class<T> type, String text) throws Exception {
        // A one-slot array lets the event-thread lambda hand its result back, since a lambda
        // cannot assign a local.
        final Object[] found = new Object[1];
        // Up to 200 polls of 50 ms, about ten seconds, before giving up.
        for (int i = 0; i < 200 && found[0] == null; i++) {
            Thread.sleep(50);
            onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    // Hidden windows are skipped, so a disposed or not yet shown dialog never
                    // matches.
                    if (found[0] == null && w.isShowing()) {
                        found[0] = find(w, type, text);
                    }
                }
            });
        }
        if (found[0] == null) {
            throw new AssertionError("no showing " + type.getSimpleName() + " " + text);
        }
        return type.cast(found[0]);
    }

    /**
     * 在容器（含菜单）中找该类型及文字的组件，文字为 null 时不比较
     */
    public static <T extends Component> T find(Container root, Class<T> type, String text) {
        // A JMenu keeps its items in a popup, not among its children, so they are read through
        // getMenuComponents.
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents();
        for (Component c : children) {
            // Only buttons and labels have text to compare; any other component matches only when
            // text is null.
            String label = c instanceof AbstractButton ? ((AbstractButton) c).getText()
                    : c instanceof JLabel ? ((JLabel) c).getText() : null;
            if (type.isInstance(c) && (text == null || text.equals(label))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T t = find((Container) c, type, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * 在显示中的文件选择框里选中文件并确认
     */
    public static void choose(File file) throws Exception {
        JFileChooser chooser = await(JFileChooser.class, null);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /**
     * 读出显示中的提示框的消息，输入文字（可为 null），再按第一个按钮（确定／是）
     */
    public static String answer(String input) throws Exception {
        JOptionPane pane = await(JOptionPane.class, null);
        onEdt(() -> {
            if (input != null) {
                find(pane, JTextField.class, null).setText(input);
            }
            // The first JButton in component order is pressed, which for the usual option panes is
            // OK or Yes.
            find(pane, JButton.class, null).doClick();
        });
        // The message is read after the pane has closed; String.valueOf turns a null message into
        // "null".
        return String.valueOf(pane.getMessage());
    }
}
