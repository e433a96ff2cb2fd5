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
        image.maximized = true;
        // 记录按下位置
        MaxImage.lastX = e.getX();
        MaxImage.lastY = e.getY();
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
        image.maximized = false;
        // 累加本次拖动的偏移
        PageIcon.widthHint += MaxImage.startX;
        PageIcon.heightHint += MaxImage.startY;

        MaxImage.lastX=0;
        MaxImage.lastY=0;
        MaxImage.startX=0;
        MaxImage.startY=0;
    }
}
