/*
 * Opens the product web page through Web.openUrl when its button is pressed; any failure is
 * printed to the error stream and not shown to the user.
 */
package com.cyrotec.pdfhelper.form.main;

import com.cyrotec.pdfhelper.export.Web;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>打开产品网址的事件监听器</p>
 */
final class ProductLinkListener implements ActionListener {

    ProductLinkListener(About about) {
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        try {
            Web.openUrl("https://www.vendor.example/product.html");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
