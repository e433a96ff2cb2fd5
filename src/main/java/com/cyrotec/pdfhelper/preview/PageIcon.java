package com.cyrotec.pdfhelper.preview;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * An ImageIcon built from a rendered page, whose paintIcon method is synchronized.
 *
 */
public final class PageIcon extends ImageIcon {
    public static int offsetX = 0;
    public static int offsetY = 0;

    public PageIcon(BufferedImage image) {
        super(image);
    }

    @Override
    public final synchronized void paintIcon(Component c, Graphics g, int x, int y) {
        super.paintIcon(c, g, x, y);
    }

}
