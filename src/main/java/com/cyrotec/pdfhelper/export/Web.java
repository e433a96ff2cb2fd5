/*
 * Opens a URL in a browser, choosing the method by the os.name property. Windows hands the URL to
 * rundll32's FileProtocolHandler. Mac OS calls com.apple.eio.FileManager.openURL through
 * reflection. Any other system probes a fixed browser list with `which` and launches the first one
 * found.
 */
package com.cyrotec.pdfhelper.export;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Web {
	 
	 /**
     * 用浏览器打开给定的网页.
     *
     * @param url the resource to be opened in a web browser.
     */
    public static void openUrl(String url) throws
        IOException,
        ClassNotFoundException,
        IllegalAccessException,
        InterruptedException,
        NoSuchMethodException,
        InvocationTargetException
    {
        String osName = System.getProperty("os.name", "");
        if (osName.startsWith("Windows")) {
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url);
        }
        else if (osName.startsWith("Mac OS")) {
            // Reflection means the Apple class is needed only at run time. If it is absent,
            // ClassNotFoundException propagates to the caller.
            Class     fileMgr   = Class.forName("com.apple.eio.FileManager");
            Method    openURL   = fileMgr.getDeclaredMethod("openURL", new Class[]{String.class});
            openURL.invoke(null, new Object[]{url});
        }
        else { // assume Unix or Linux
            String[] browsers   = {"firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
            String   browser    = null;
            // The array order sets the preference, and the loop stops at the first browser whose
            // `which` exits with 0. Each probe blocks in waitFor until that process ends.
            for (int count = 0; count < browsers.length && browser == null; count++) {
                if (Runtime.getRuntime().exec(new String[] {"which", browsers[count]}).waitFor() == 0) {
                    browser = browsers[count];
				}
			}
            if (browser == null) {
                // RuntimeException is unchecked, so it escapes even though it is not among the
                // declared exceptions.
                throw new RuntimeException("未找到任何可用的浏览器");
			}
            else {
                Runtime.getRuntime().exec(new String[] {browser, url});
            }
        }
    }

	public static void main(String[] args) {
	}

}
