// Stand-in for the host platform's icon set: the icons called, drawn as simple 16x16 shapes.
package com.intellij.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public final class AllIcons {
  private AllIcons() {
  }

  public static final class Debugger {
    private Debugger() {
    }

    /** A console: a framed screen with a prompt. */
    public static final Icon Console = new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(Color.GRAY);
        g.drawRect(x + 1, y + 2, 13, 11);
        g.drawLine(x + 4, y + 5, x + 6, y + 7);
        g.drawLine(x + 6, y + 7, x + 4, y + 9);
      }

      @Override
      public int getIconWidth() {
        return 16;
      }

      @Override
      public int getIconHeight() {
        return 16;
      }
    };
  }
}
