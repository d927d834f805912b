// Stand-in for the host platform's JBFont: the label font, made larger or bold.
package com.intellij.util.ui;

import java.awt.Font;
import javax.swing.UIManager;

public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  public static JBFont regular() {
    Font font = UIManager.getFont("Label.font");
    return new JBFont(font != null ? font : new Font(Font.DIALOG, Font.PLAIN, JBUI.scale(13)));
  }

  public static JBFont medium() {
    return regular().biggerOn(1f);
  }

  /** The heading font: bold, eight points larger than the label font. */
  public static JBFont h1() {
    return regular().biggerOn(8f).asBold();
  }

  public JBFont biggerOn(float size) {
    return new JBFont(deriveFont(getSize2D() + size));
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }
}
