// Stand-in for the host platform's JBColor: a colour with a light and a dark variant (the light one here),
// and colours looked up in the look and feel by key, with a default where the look and feel has none.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
  public static final JBColor PanelBackground = namedColor("Panel.background", new Color(0xF2F2F2));
  public static final Color gray = namedColor("Separator.foreground", Color.GRAY);
  private final Color dark;

  public JBColor(int light, int dark) {
    super(light, (light >>> 24) != 0);
    this.dark = new Color(dark, (dark >>> 24) != 0);
  }

  public JBColor(Color color) {
    super(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    this.dark = color;
  }

  public Color getDarkVariant() {
    return dark;
  }

  public static JBColor namedColor(String key, Color defaultColor) {
    Color color = UIManager.getColor(key);
    return new JBColor(color != null ? color : defaultColor);
  }

  public static Color background() {
    return namedColor("Panel.background", new Color(0xF2F2F2));
  }

  public static Color border() {
    return namedColor("Borders.color", new Color(0xD1D1D1));
  }

  public static Color foreground() {
    return namedColor("Label.foreground", Color.BLACK);
  }
}
