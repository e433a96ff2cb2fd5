/*
 * Builds the main window, centres it on the screen and shows it, printing any construction
 * exception instead of passing it on.
 */
package com.cyrotec.pdfhelper.form.main;

final class MainAppLauncher implements Runnable {
	  
  @Override
  public final void run() {
      try {
      		MainApp window = new MainApp();
      		window.frame.setLocationRelativeTo(null);
          window.frame.setVisible(true);
      } catch (Exception e) {
          e.printStackTrace();
      }
  }
}
