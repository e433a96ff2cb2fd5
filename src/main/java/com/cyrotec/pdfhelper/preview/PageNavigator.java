/*
 * Tracks one page's position in the shared PdfExporter.rotationOptions list, starting at index 3,
 * the "0" entry. Stepping past either end resets to index 3 instead of wrapping around. At index 6
 * (270), nextValue returns 0; at index 0 (-270), previousValue also returns 0.
 */
package com.cyrotec.pdfhelper.preview;

import com.cyrotec.pdfhelper.export.PdfExporter;

import java.awt.image.BufferedImage;

/**
 * This will handle the navigation of each page rotation.
 * 
 */
public final class PageNavigator {
    private int index = 3; // default index is 3 , meaning 0 degrees(non rotation)

    public PageNavigator(BufferedImage image, int rotation) {

    }


    public final String currentLabel() {
    	return PdfExporter.rotationOptions.get(index).getLabel();
    }

    public final int previousValue() {
        int x = index - 1;
        return (x >= 0 ? PdfExporter.rotationOptions.get(--index).getDegrees() : resetIndex(3));
    }

    public final int nextValue() {
        int x = index + 1;
        return (x < PdfExporter.rotationOptions.size()
                ? PdfExporter.rotationOptions.get(++index).getDegrees() : resetIndex(3));
    }

    private int resetIndex(int i) {
        return PdfExporter.rotationOptions.get(index = 3).getDegrees();
    }
}
