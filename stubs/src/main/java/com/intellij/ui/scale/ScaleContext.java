// Stand-in for the host platform's scale context: the UI scale (system property sun.java2d.uiScale,
// else 1).
package com.intellij.ui.scale;

public final class ScaleContext {
  public final double scale;

  private ScaleContext(double scale) {
    this.scale = scale;
  }

  public static ScaleContext create() {
    return new ScaleContext(Double.parseDouble(System.getProperty("sun.java2d.uiScale", "1")));
  }
}
