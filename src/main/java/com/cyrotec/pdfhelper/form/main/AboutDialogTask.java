/*
 * Runnable that builds the About window, centers it on the screen and shows it, printing any
 * exception instead of passing it on.
 */
package com.cyrotec.pdfhelper.form.main;

final class AboutDialogTask implements Runnable {

    AboutDialogTask(AboutListener listener) {
    }

    @Override
    public final void run() {
        try {
            About about = new About();
            about.setLocationRelativeTo(null);
            about.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
