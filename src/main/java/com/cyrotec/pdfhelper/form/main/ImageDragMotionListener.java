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
    private final IconLabel canvas;

    ImageDragMotionListener(MaxImage image, PageIcon icon, IconLabel canvas) {

        this.image = image;
        this.icon = icon;
        this.canvas = canvas;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        if (image.maximized) {
            MaxImage.startX = e.getX() - MaxImage.lastX;
            MaxImage.startY = e.getY() - MaxImage.lastY;

            icon.paintIcon(canvas, canvas.getGraphics(), MaxImage.startX + PageIcon.widthHint, MaxImage.startY + PageIcon.heightHint);
        }
    }
}
