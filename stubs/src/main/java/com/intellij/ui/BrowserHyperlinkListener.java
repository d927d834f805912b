// Stand-in for the host platform's BrowserHyperlinkListener: opens an activated link in the system browser.
package com.intellij.ui;

import java.awt.Desktop;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class BrowserHyperlinkListener implements HyperlinkListener {
  @Override
  public void hyperlinkUpdate(HyperlinkEvent event) {
    if (event.getEventType() != HyperlinkEvent.EventType.ACTIVATED || event.getURL() == null) return;
    try {
      Desktop.getDesktop().browse(event.getURL().toURI());
    }
    catch (Exception e) {
      System.err.println("cannot open " + event.getURL() + ": " + e);
    }
  }
}
