/*
 * Creates the About window and shows it, printing any exception instead of passing it on.
 */
package com.cyrotec.pdfhelper.form.main;

final class AboutLauncher implements Runnable {
	
		@Override
		public final void run() {
			try {
					About window = new About();
					window.setVisible(true);
			} catch (Exception e) {
					e.printStackTrace();
			}
		}
}
