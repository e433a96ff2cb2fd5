package com.cyrotec.pdfhelper.preview;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Simple class to prevent non-numbers from being entered into text fields.
 *
 */
public final class DigitKeyFilter implements KeyListener {
    @Override
    public final void keyPressed(KeyEvent e) {
    }

    @Override
    public final void keyReleased(KeyEvent e) {
    }

    @Override
    public final void keyTyped(KeyEvent e) {
        // Only typed characters are filtered. Consuming the event stops insertion, so '-' and '.'
        // are rejected too.
        final char ch = e.getKeyChar();
        if (ch < '0' || ch > '9') {
            e.consume();
        }
    }
}
