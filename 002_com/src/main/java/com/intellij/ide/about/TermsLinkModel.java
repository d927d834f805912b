package com.intellij.ide.about;

import javax.swing.Icon;

/** A link row of the AI-terms agreement step. */
public class TermsLinkModel extends LinkItem {
  public TermsLinkModel(int keyHigh, String text, int keyMid, Icon icon, short keyLow, String link) {
    super(keyHigh, text, keyMid, icon, keyLow, link);
  }
}
