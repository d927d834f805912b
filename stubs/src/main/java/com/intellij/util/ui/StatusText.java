// Stand-in for the host platform's StatusText: the grey hint a component paints while it is empty.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.JComponent;

public class StatusText {
  private final JComponent owner;
  private String text = "";

  public StatusText(JComponent owner) {
    this.owner = owner;
  }

  public String getText() {
    return text;
  }

  public StatusText setText(String text) {
    this.text = text == null ? "" : text;
    owner.repaint();
    return this;
  }

  public void paint(Graphics g) {
    Insets insets = owner.getInsets();
    g.setColor(Color.GRAY);
    g.drawString(text, insets.left, insets.top + g.getFontMetrics().getAscent());
  }
}
