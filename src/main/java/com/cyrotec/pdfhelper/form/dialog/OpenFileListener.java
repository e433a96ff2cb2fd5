/*
 * When the button fires, opens the shared chooser as an open dialog parented to OpenFile.instance,
 * which is null unless OpenFile.main ran.
 */
package com.cyrotec.pdfhelper.form.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

final class OpenFileListener implements ActionListener {
	private final JFileChooser chooser;

	OpenFileListener(OpenFile openFile, final JFileChooser fc) {
		this.chooser = fc;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
     	this.chooser.showOpenDialog(OpenFile.instance);
		
	}


}
