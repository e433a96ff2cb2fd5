/*
 * Creates and shows an enlarged preview window at its default position and size, printing any
 * exception raised.
 */
package com.cyrotec.pdfhelper.form.main;

final class MaxImageShowTask implements Runnable {

    MaxImageShowTask() {
    }

    @Override
    public final void run() {
        try {
            MaxImage image = new MaxImage();
            image.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
