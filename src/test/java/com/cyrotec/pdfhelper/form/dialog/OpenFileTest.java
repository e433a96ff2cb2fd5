/*
 * Checks that the 选择文件 button of the window started by OpenFile.main opens a file chooser whose
 * dialog is owned by OpenFile.instance, then closes everything so no window is left behind.
 */
package com.cyrotec.pdfhelper.form.dialog;

import static com.cyrotec.pdfhelper.form.main.DialogHelper.await;
import static com.cyrotec.pdfhelper.form.main.DialogHelper.later;
import static com.cyrotec.pdfhelper.form.main.DialogHelper.onEdt;
import static com.cyrotec.pdfhelper.form.main.DialogHelper.press;
import static org.junit.Assert.assertSame;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class OpenFileTest {

    @Test
    public void chooseFileButtonOpensAFileChooser() throws Exception {
        // main is queued with later, not onEdt, so the test thread stays free to search for the
        // button.
        later(() -> OpenFile.main(new String[0]));
        press(await(JButton.class, "选择文件"));
        JFileChooser chooser = await(JFileChooser.class, null);
        assertSame(OpenFile.instance, SwingUtilities.getWindowAncestor(chooser).getOwner());
        // The chooser is cancelled first so its modal loop returns before every window is
        // disposed.
        onEdt(() -> {
            chooser.cancelSelection();
            Arrays.stream(Window.getWindows()).forEach(Window::dispose);
        });
    }
}
