/*
 * Draws the current page of MainApp.document onto an AWT canvas. The page is rendered at
 * ExportDefaults.screenDpi and then scaled to the fixed preview size. A wide page is drawn 307 by
 * 215 pixels; a tall or square page is drawn 215 by 307. The no-argument repaint() does nothing,
 * so drawing happens only when paint itself is invoked, such as by AWT when the canvas is exposed.
 */
package com.cyrotec.pdfhelper.preview;

import com.cyrotec.pdfhelper.form.main.MainApp;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * The canvas that renders the preview of the current page.
 *
 */
public final class PdfCanvas extends Canvas {

    @Override
    public final void paint(Graphics g) {
    	// With no pages, nothing is drawn and no rendering is attempted.
    	if (MainApp.pageManager.getPageCount() == 0) {
            return;
        }
        
        // Render the page and show on canvas.
        final BufferedImage image = renderPage(MainApp.document, MainApp.pageManager.getCurrentIndex(),
                ExportDefaults.screenDpi);
        
        
        
        // Only strictly wider images take the landscape size. A square page falls to the portrait
        // branch.
        if (image.getWidth() > image.getHeight()) {
            getGraphics().drawImage(
                    image.getScaledInstance(ExportDefaults.previewLongSide, ExportDefaults.previewShortSide,
                            BufferedImage.SCALE_FAST), 0, 0, null);
        } 
        else {
            getGraphics().drawImage(
                    image.getScaledInstance(ExportDefaults.previewShortSide, ExportDefaults.previewLongSide,
                            BufferedImage.SCALE_FAST), 0, 0, null);
        }
    }
    

    @Override
    public final void repaint() {
        // Do nothing.
    }

    private static BufferedImage renderPage(PDDocument document, int page, int dpi) {
        // The non-short-circuit | evaluates both comparisons. A negative index returns null
        // without rendering.
        if (page > MainApp.pageManager.getPageCount() | page < 0) {
            return null;
        }
        PDFRenderer renderer = new PDFRenderer(document);
        if (document == null) {
            return null;
        }
        try {
            return renderer.renderImageWithDPI(page, dpi);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


}
