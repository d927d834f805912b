// Stand-in for the host platform's separator with a caption: a line with the caption at its left or
// in its centre.
package com.intellij.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import javax.swing.JComponent;

public class SeparatorWithText extends JComponent {
  private String caption = "";
  private boolean centered;

  public void setCaption(String caption) {
    this.caption = caption == null ? "" : caption;
    revalidate();
    repaint();
  }

  public void setCaptionCentered(boolean centered) {
    this.centered = centered;
    repaint();
  }

  @Override
  public Dimension getPreferredSize() {
    FontMetrics metrics = getFontMetrics(getFont());
    // Paddings here are fixed, unscaled pixels; the platform's separator scales its gaps with the
    // UI scale.
    return new Dimension(metrics.stringWidth(caption) + 40, metrics.getHeight() + 4);
  }

  @Override
  protected void paintComponent(Graphics g) {
    FontMetrics metrics = g.getFontMetrics(getFont());
    int textWidth = metrics.stringWidth(caption);
    int x = centered ? (getWidth() - textWidth) / 2 : 8;
    int y = getHeight() / 2;
    g.setColor(JBColor.gray);
    g.drawLine(0, y, Math.max(0, x - 4), y);
    g.drawLine(x + textWidth + 4, y, getWidth(), y);
    g.setColor(getForeground());
    g.setFont(getFont());
    g.drawString(caption, x, y + metrics.getAscent() / 2 - 1);
  }
}
