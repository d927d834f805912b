// Stand-in for the host platform's AnimatedIcon: the default busy icon, a spinner turning while painted.
package com.intellij.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public class AnimatedIcon implements Icon {
  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    int step = (int) (System.currentTimeMillis() / 125 % 8);
    g.setColor(Color.GRAY);
    g.fillArc(x, y, getIconWidth(), getIconHeight(), step * 45, 90);
    if (c != null) c.repaint(125);
  }

  @Override
  public int getIconWidth() {
    return 16;
  }

  @Override
  public int getIconHeight() {
    return 16;
  }

  public static class Default extends AnimatedIcon {
    public static final AnimatedIcon INSTANCE = new Default();
  }
}
