// Stand-in for the host platform's JBUI: scaling by the screen resolution, sizes, borders, fonts and theme
// values (licence dialog colours, the main toolbar's dropdown insets and button hover arc).
package com.intellij.util.ui;

import com.intellij.ui.JBValue;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

public final class JBUI {
  private JBUI() {
  }

  public static float scale(float value) {
    // The factor here is the screen resolution over 96 dpi, never below 1, and 1 when headless,
    // read again on every call; the platform's JBUI instead multiplies by its own user scale
    // factor.
    float factor = java.awt.GraphicsEnvironment.isHeadless() ? 1f : Toolkit.getDefaultToolkit().getScreenResolution() / 96f;
    return value * Math.max(1f, factor);
  }

  public static int scale(int value) {
    return Math.round(scale((float)value));
  }

  public static Dimension size(int width, int height) {
    return new Dimension(scale(width), scale(height));
  }

  public static Insets insets(int top, int left, int bottom, int right) {
    return new Insets(scale(top), scale(left), scale(bottom), scale(right));
  }

  public static Insets insetsTop(int top) {
    return insets(top, 0, 0, 0);
  }

  public static Insets insetsBottom(int bottom) {
    return insets(0, 0, bottom, 0);
  }

  public static Insets emptyInsets() {
    return new Insets(0, 0, 0, 0);
  }

  public static final class Borders {
    private Borders() {
    }

    public static Border empty() {
      return BorderFactory.createEmptyBorder();
    }

    public static Border empty(int offset) {
      return empty(offset, offset, offset, offset);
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

    /** A one-pixel line of the colour on every side. */
    public static Border customLine(Color color) {
      return customLine(color, 1, 1, 1, 1);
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

    public static final class MainToolbar {
      private MainToolbar() {
      }

      public static final class Dropdown {
        private Dropdown() {
        }

        public static Insets borderInsets() {
          return insets(3, 8, 3, 8);
        }
      }

      public static final class Button {
        private Button() {
        }

        public static JBValue hoverArc() {
          return new JBValue(10);
        }
      }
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
