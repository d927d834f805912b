// Stand-in for the host platform's AllIcons: the few icons the screens use, drawn (arrows as triangles,
// the console as a framed screen with a prompt).
package com.intellij.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import javax.swing.Icon;
import javax.swing.UIManager;

public final class AllIcons {
  private AllIcons() {
  }

  private static Icon arrow(int[] xs, int[] ys) {
    return new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(Color.GRAY);
        g.translate(x, y);
        g.fillPolygon(xs, ys, xs.length);
        g.translate(-x, -y);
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

  /** A circled question mark. */
  private static Icon help() {
    return new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(Color.GRAY);
        g.drawOval(x + 1, y + 1, 13, 13);
        g.setFont(new Font(Font.DIALOG, Font.BOLD, 10));
        g.drawString("?", x + 5, y + 12);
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

  /** An eye: an outlined lens with a filled pupil. */
  private static Icon eye() {
    return new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(Color.GRAY);
        g.drawOval(x + 1, y + 4, 14, 8);
        g.fillOval(x + 6, y + 6, 4, 4);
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

  public static final class Actions {
    public static final Icon Back = arrow(new int[]{11, 4, 11}, new int[]{3, 8, 13});
    public static final Icon Preview = eye();
  }

  public static final class Toolwindows {
    public static final Icon ToolWindowProject = arrow(new int[]{2, 7, 8, 14, 14, 2}, new int[]{3, 3, 5, 5, 13, 13});
  }

  public static final class Debugger {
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

  public static final class Ide {
    /** An arrow pointing up and right, out of a box corner. */
    public static final Icon External_link_arrow = arrow(new int[]{6, 13, 13, 11, 11, 6}, new int[]{3, 3, 10, 10, 5, 5});
  }

  public static final class General {
    public static final Icon ArrowDown = arrow(new int[]{3, 13, 8}, new int[]{5, 5, 12});
    public static final Icon ArrowRight = arrow(new int[]{5, 12, 5}, new int[]{3, 8, 13});
    public static final Icon ContextHelp = help();
    /** A success mark: the look and feel's information icon. */
    public static final Icon SuccessLogin = UIManager.getIcon("OptionPane.informationIcon");
    /** A warning: the look and feel's warning icon. */
    public static final Icon NotificationWarning = UIManager.getIcon("OptionPane.warningIcon");
  }
}
