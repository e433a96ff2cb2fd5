/*
 * Shows a small modal dialog with one button that opens a file chooser. When launched through
 * main, the dialog is stored in the static instance field, and the listener uses that field as the
 * chooser's parent.
 */
package com.cyrotec.pdfhelper.form.dialog;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class OpenFile extends JDialog {
	/**
	 * Only main assigns this field. A dialog built any other way leaves it null.
	 */
	static OpenFile instance;
	private final JPanel contentPanel = new JPanel();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			instance = new OpenFile();
			instance.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			instance.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public OpenFile() {
		setIconImage(Toolkit.getDefaultToolkit().getImage(OpenFile.class.getResource("/com/sun/java/swing/plaf/motif/icons/DesktopIcon.gif")));
		setModal(true);
		setBounds(100, 100, 202, 131);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// With a null layout, each child is placed only by its setBounds call.
		contentPanel.setLayout(null);
		// One chooser is created per dialog and handed to the listener, so it keeps its state
		// between clicks.
		final JFileChooser fc = new JFileChooser();
		
		{
			JButton button = new JButton("\u9009\u62E9\u6587\u4EF6");
			button.addActionListener(new OpenFileListener(this, fc));
			button.setBounds(43, 31, 93, 23);
			contentPanel.add(button);
		}
	}
}
