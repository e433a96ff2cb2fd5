package com.cyrotec.pdfhelper.form.main;

import java.awt.Dimension;
import java.awt.Toolkit;

final class MaxImageOpenTask implements Runnable {

    MaxImageOpenTask(MaxImageClickListener listener) {
    }

    @Override
    public final void run() {
        try {
            MaxImage image = new MaxImage();
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension dimension = toolkit.getScreenSize();
            image.setLocationRelativeTo(null);
            image.setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
            image.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
