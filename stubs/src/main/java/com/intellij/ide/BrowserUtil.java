// Stand-in for the host platform's BrowserUtil: opens an address in the system browser.
package com.intellij.ide;

import java.awt.Desktop;
import java.net.URI;

public final class BrowserUtil {
  private BrowserUtil() {
  }

  public static void browse(String url) {
    try {
      Desktop.getDesktop().browse(URI.create(url));
    }
    catch (Exception e) {
      throw new IllegalStateException("cannot open " + url, e);
    }
  }
}
