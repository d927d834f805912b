// Stand-in for the host platform's UI scaling helper: sizes and insets scaled by the UI scale
// (system property sun.java2d.uiScale, else 1), empty and line borders.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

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
      return new EmptyBorder(0, 0, 0, 0);
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return new EmptyBorder(insets(top, left, bottom, right));
    }

    public static Border emptyTop(int top) {
      return empty(top, 0, 0, 0);
    }

    public static Border empty(int offset) {
      return empty(offset, offset, offset, offset);
    }

    /** A one-pixel line of the colour on every side. */
    public static Border customLine(Color color) {
      return new LineBorder(color, 1);
    }
  }
}
