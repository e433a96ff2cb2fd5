/*
 * Redraws the enlarged preview while the mouse is dragged, but only after ImageDragListener has
 * set the dragging flag. It measures the distance from the press point and paints the icon on the
 * label at the stored offset plus that distance. The stored offset itself stays unchanged until
 * release.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import com.cyrotec.pdfhelper.preview.IconLabel;
import com.cyrotec.pdfhelper.preview.PageIcon;

/**
 * <p>用于大图预览时拖动预览图时的鼠标监听器</p>
 *
 */
final class ImageDragMotionListener extends MouseMotionAdapter {

    /**
     * 一个已打开过的大图预览体
     */
    private MaxImage image;
    private final PageIcon icon;
    private final IconLabel label;

    ImageDragMotionListener(MaxImage image, PageIcon icon, IconLabel label) {

        this.image = image;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        if (image.dragging) {
            // The delta is measured from the press point, not from the previous event, so each
            // move recomputes it from scratch.
            MaxImage.dragX = e.getX() - MaxImage.pressX;
            MaxImage.dragY = e.getY() - MaxImage.pressY;

            icon.paintIcon(label, label.getGraphics(), MaxImage.dragX + PageIcon.offsetX, MaxImage.dragY + PageIcon.offsetY);
        }
    }
}
