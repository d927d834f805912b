// Stand-in for the host platform's animated icons: the default busy icon, a ring of dots whose lit dot
// moves on with the clock as the component repaints.
package com.intellij.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public final class AnimatedIcon {
  private AnimatedIcon() {
  }

  public static final class Default implements Icon {
    public static final Default INSTANCE = new Default();

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
      int lit = (int) (System.currentTimeMillis() / 125 % 8);
      for (int i = 0; i < 8; i++) {
        double angle = Math.PI * i / 4;
        g.setColor(i == lit ? Color.DARK_GRAY : Color.LIGHT_GRAY);
        g.fillOval(x + 7 + (int) Math.round(5 * Math.cos(angle)) - 1, y + 7 + (int) Math.round(5 * Math.sin(angle)) - 1, 3, 3);
      }
      if (c != null) {
        c.repaint(125);
      }
    }

    @Override
    public int getIconWidth() {
      return 16;
    }

    @Override
    public int getIconHeight() {
      return 16;
    }
  }
}
