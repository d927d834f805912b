// Stand-in for the host platform's AppUIUtil: the application icon at a given size, the IDE text's fractional
// metrics hint (as the editor's here), and running code on the Swing thread.
package com.intellij.ui;

import com.intellij.ide.ui.UISettings;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.UIUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public final class AppUIUtil {
  private AppUIUtil() {
  }

  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    int scaled = (int) Math.round(size * context.getScale());
    return new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(Color.DARK_GRAY);
        g.fillRoundRect(x, y, scaled, scaled, scaled / 4, scaled / 4);
      }

      @Override
      public int getIconWidth() {
        return scaled;
      }

      @Override
      public int getIconHeight() {
        return scaled;
      }
    };
  }

  public static Object getAdjustedFractionalMetricsValue() {
    return UISettings.getEditorFractionalMetricsHint();
  }

  public static void invokeOnEdt(Runnable runnable) {
    UIUtil.invokeLaterIfNeeded(runnable);
  }
}
