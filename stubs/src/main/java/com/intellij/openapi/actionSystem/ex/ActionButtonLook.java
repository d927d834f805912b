// Stand-in for the host platform's action button look: paints a toolbar button's hover and pressed
// background.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.ActionButtonComponent;
import java.awt.Color;
import java.awt.Graphics;
import javax.swing.JComponent;

public abstract class ActionButtonLook {
  public static final ActionButtonLook SYSTEM_LOOK = new ActionButtonLook() {};

  public void paintBackground(Graphics g, JComponent component) {
    int state = component instanceof ActionButtonComponent button ? button.getPopState() : ActionButtonComponent.NORMAL;
    if (state == ActionButtonComponent.NORMAL) return;
    g.setColor(new Color(0, 0, 0, state == ActionButtonComponent.PUSHED ? 0x30 : 0x18));
    g.fillRect(0, 0, component.getWidth(), component.getHeight());
  }

  /** Takes up the colours of a new look and feel; this look has none of its own. */
  public void updateUI() {
  }
}
