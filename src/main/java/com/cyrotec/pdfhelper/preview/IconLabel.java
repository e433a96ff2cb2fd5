package com.cyrotec.pdfhelper.preview;

import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * A JLabel showing a page icon, with its paint, repaint and update methods made final.
 *
 */
public final class IconLabel extends JLabel {
    /**
     * The overrides below only call super and add no behaviour.
     */
    public IconLabel(PageIcon icon) {
        super(icon);
    }

    @Override
    public final void paint(Graphics g) {
        super.paint(g);
    }



    @Override
    public final void repaint() {
        super.repaint();
    }

    @Override
    public final void update(Graphics g) {
        super.update(g);
    }


}
