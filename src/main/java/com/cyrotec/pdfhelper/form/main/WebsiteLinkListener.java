/*
 * Action listener that hands a fixed web address to Web.openUrl and prints any exception instead
 * of letting it reach the event thread.
 */
package com.cyrotec.pdfhelper.form.main;

import com.cyrotec.pdfhelper.export.Web;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WebsiteLinkListener implements ActionListener {
	
	WebsiteLinkListener(About about) {
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
			try {
					Web.openUrl("https://www.vendor.example");
			} catch (Exception e1) {
					e1.printStackTrace();
			}
	}
}
