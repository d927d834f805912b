// Stand-in for the host platform's text field: shows its empty text while it holds no text.
package com.intellij.ui.components;

import com.intellij.util.ui.StatusText;

import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.JTextField;

public class JBTextField extends JTextField {
  private final StatusText emptyText = new StatusText(this);

  public StatusText getEmptyText() {
    return emptyText;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (getText().isEmpty() && !emptyText.getText().isEmpty()) {
      Insets insets = getInsets();
      g.setColor(getDisabledTextColor());
      g.drawString(emptyText.getText(), insets.left, insets.top + g.getFontMetrics().getAscent());
    }
  }
}
