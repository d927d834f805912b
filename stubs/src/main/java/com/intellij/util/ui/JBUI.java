// Stand-in for the host platform's UI scaling and theme helper: sizes scaled by the UI scale
// (system property sun.java2d.uiScale, else 1), empty borders, and the main toolbar's theme values.
package com.intellij.util.ui;

import com.intellij.ui.JBValue;
import java.awt.Dimension;
import java.awt.Insets;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public final class JBUI {
  private JBUI() {
  }

  public static float scale(float value) {
    return value * Float.parseFloat(System.getProperty("sun.java2d.uiScale", "1"));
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

  public static final class Borders {
    private Borders() {
    }

    public static Border empty() {
      return new EmptyBorder(0, 0, 0, 0);
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return new EmptyBorder(insets(top, left, bottom, right));
    }

    public static Border emptyTop(int top) {
      return empty(top, 0, 0, 0);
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
  }
}
