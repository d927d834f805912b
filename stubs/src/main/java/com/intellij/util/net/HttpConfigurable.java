// Stand-in for the host platform's HTTP proxy settings (com.intellij.util.net.HttpConfigurable): asks for
// "host:port" over the given component and sets it as the JVM's HTTP and HTTPS proxy (empty clears it).
package com.intellij.util.net;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public final class HttpConfigurable {
  private HttpConfigurable() {
  }

  public static boolean editConfigurable(JComponent parent) {
    String current = System.getProperty("http.proxyHost", "");
    if (!current.isEmpty()) current += ":" + System.getProperty("http.proxyPort", "80");
    String value = JOptionPane.showInputDialog(parent, "HTTP proxy (host:port)", current);
    if (value == null) return false;
    value = value.trim();
    for (String scheme : new String[]{"http", "https"}) {
      if (value.isEmpty()) {
        System.clearProperty(scheme + ".proxyHost");
        System.clearProperty(scheme + ".proxyPort");
      }
      else {
        int colon = value.lastIndexOf(':');
        System.setProperty(scheme + ".proxyHost", colon < 0 ? value : value.substring(0, colon));
        System.setProperty(scheme + ".proxyPort", colon < 0 ? "80" : value.substring(colon + 1));
      }
    }
    return true;
  }
}
