/*
 * Creates the enlarged preview window, centers it, maximizes it in both directions and shows it;
 * any construction error is printed rather than passed on.
 */
package com.cyrotec.pdfhelper.form.main;

final class MaxImageOpenTask implements Runnable {

    MaxImageOpenTask(MaxImageClickListener listener) {
    }

    @Override
    public final void run() {
        try {
            MaxImage image = new MaxImage();
            image.setLocationRelativeTo(null);
            image.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
            image.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
