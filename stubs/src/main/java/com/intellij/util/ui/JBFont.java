// Stand-in for the host platform's fonts: the label font, and a large bold one for headings.
package com.intellij.util.ui;

import java.awt.Font;
import javax.swing.UIManager;

public final class JBFont {
  private JBFont() {
  }

  public static Font regular() {
    Font font = UIManager.getFont("Label.font");
    return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, JBUI.scale(13));
  }

  public static Font h1() {
    return regular().deriveFont(Font.BOLD, regular().getSize2D() + JBUI.scale(8));
  }
}
