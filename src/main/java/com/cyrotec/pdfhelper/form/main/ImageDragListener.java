/*
 * Handles the press and release half of dragging the enlarged preview. A press sets the preview's
 * dragging flag and records the start point in static MaxImage fields. While the flag is set,
 * ImageDragMotionListener fills in dragX and dragY. A release folds that delta into the static
 * PageIcon offset and clears the drag state.
 */
package com.cyrotec.pdfhelper.form.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.cyrotec.pdfhelper.preview.PageIcon;

/**
 * <p>用于大图预览时拖动预览图时的鼠标监听器</p>
 */
final class ImageDragListener extends MouseAdapter {
     /**
     * 一个是已打开过的大图预览
     *
     */
    private MaxImage image;

    ImageDragListener(MaxImage image) {

        this.image = image;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    // 鼠标按压
    @Override
    public final void mousePressed(MouseEvent e) {
        // 进入拖动状态
        image.dragging = true;
        // 记录按下位置
        MaxImage.pressX = e.getX();
        MaxImage.pressY = e.getY();
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }

    // 鼠标释放
    @Override
    public final void mouseReleased(MouseEvent e) {
        // 退出拖动状态
        image.dragging = false;
        // 累加本次拖动的偏移
        PageIcon.offsetX += MaxImage.dragX;
        PageIcon.offsetY += MaxImage.dragY;

        // Zeroing the drag state keeps a later release without any drag from adding the old delta
        // a second time.
        MaxImage.pressX=0;
        MaxImage.pressY=0;
        MaxImage.dragX=0;
        MaxImage.dragY=0;
    }
}
