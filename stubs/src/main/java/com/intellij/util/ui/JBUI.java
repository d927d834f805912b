// Stand-in for the host platform's JBUI: scaling by the screen resolution, borders, fonts and theme colours.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

public final class JBUI {
  private JBUI() {
  }

  public static int scale(int value) {
    float factor = java.awt.GraphicsEnvironment.isHeadless() ? 1f : Toolkit.getDefaultToolkit().getScreenResolution() / 96f;
    return Math.round(value * Math.max(1f, factor));
  }

  public static final class Borders {
    private Borders() {
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return BorderFactory.createEmptyBorder(scale(top), scale(left), scale(bottom), scale(right));
    }

    public static Border empty(int vertical, int horizontal) {
      return empty(vertical, horizontal, vertical, horizontal);
    }

    public static Border emptyTop(int top) {
      return empty(top, 0, 0, 0);
    }

    public static Border emptyRight(int right) {
      return empty(0, 0, 0, right);
    }

    public static Border customLine(Color color, int top, int left, int bottom, int right) {
      return BorderFactory.createMatteBorder(scale(top), scale(left), scale(bottom), scale(right), color);
    }

    public static Border compound(Border outside, Border inside) {
      return BorderFactory.createCompoundBorder(outside, inside);
    }
  }

  public static final class Fonts {
    private Fonts() {
    }

    public static Font label() {
      return UIManager.getFont("Label.font");
    }

    public static Font smallFont() {
      return label().deriveFont(label().getSize2D() - 2f);
    }
  }

  public static final class CurrentTheme {
    private CurrentTheme() {
    }

    public static final class LicenseDialog {
      private LicenseDialog() {
      }

      public static Color getSeparatorColor() {
        return UIManager.getColor("Separator.foreground");
      }

      public static final class LicenseServer {
        private LicenseServer() {
        }

        public static Color getSeparatorColor() {
          return UIManager.getColor("Separator.foreground");
        }
      }
    }
  }
}
