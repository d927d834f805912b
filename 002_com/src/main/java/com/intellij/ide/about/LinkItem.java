package com.intellij.ide.about;

import javax.swing.Icon;

/** A link row of a step: its text, icon and the address it opens. */
public class LinkItem {
  private final String text;
  private final Icon icon;
  private final String link;

  public LinkItem(int keyHigh, String text, int keyMid, Icon icon, short keyLow, String link) {
    this.text = text;
    this.icon = icon;
    this.link = link;
  }
}
