// Stand-in for the host platform's JBColor: a colour with a light and a dark variant (the light one here).
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  private final Color dark;

  public JBColor(int light, int dark) {
    super(light, (light >>> 24) != 0);
    this.dark = new Color(dark, (dark >>> 24) != 0);
  }

  public Color getDarkVariant() {
    return dark;
  }
}
