// Stand-in for the host platform's ScaleContext: the scale of the screen a component shows on, or the
// UI scale (system property sun.java2d.uiScale, else 1).
package com.intellij.ui.scale;

import java.awt.Component;
import java.awt.GraphicsConfiguration;

public final class ScaleContext {
  private final double scale;

  private ScaleContext(double scale) {
    this.scale = scale;
  }

  public static ScaleContext create(Component component) {
    GraphicsConfiguration configuration = component == null ? null : component.getGraphicsConfiguration();
    return new ScaleContext(configuration == null ? 1.0 : configuration.getDefaultTransform().getScaleX());
  }

  public static ScaleContext create() {
    return new ScaleContext(Double.parseDouble(System.getProperty("sun.java2d.uiScale", "1")));
  }

  public double getScale() {
    return scale;
  }
}
