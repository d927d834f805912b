package com.intellij.ide.about;

import javax.swing.Icon;

/** The notification row of the options step, a link row. */
public class AiTermsNotification extends LinkItem {
  public AiTermsNotification(int keyHigh, String text, int keyMid, Icon icon, short keyLow, String link) {
    super(keyHigh, text, keyMid, icon, keyLow, link);
  }
}
