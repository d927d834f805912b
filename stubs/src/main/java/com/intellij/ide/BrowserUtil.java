// Stand-in for the host platform's browser launcher: opens the address in the desktop's browser, or
// logs it where the desktop has none.
package com.intellij.ide;

import com.intellij.openapi.diagnostic.Logger;

import java.awt.Desktop;
import java.net.URI;

public final class BrowserUtil {
  private static final Logger LOG = Logger.getInstance(BrowserUtil.class);

  private BrowserUtil() {
  }

  public static void browse(String url) {
    try {
      if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        Desktop.getDesktop().browse(new URI(url));
      }
      else {
        LOG.info("No browser on this desktop; open " + url);
      }
    }
    catch (Exception e) {
      LOG.warn("Cannot open " + url, e);
    }
  }
}
