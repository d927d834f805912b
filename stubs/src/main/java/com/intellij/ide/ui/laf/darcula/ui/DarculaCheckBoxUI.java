// Stand-in for the host platform's DarculaCheckBoxUI: a check box UI that tells where the text starts.
package com.intellij.ide.ui.laf.darcula.ui;

import java.awt.Rectangle;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalCheckBoxUI;

public class DarculaCheckBoxUI extends MetalCheckBoxUI {
  public Rectangle getTextRect(JCheckBox checkBox) {
    Icon icon = UIManager.getIcon("CheckBox.icon");
    int iconWidth = icon == null ? 0 : icon.getIconWidth();
    return new Rectangle(checkBox.getInsets().left + iconWidth + checkBox.getIconTextGap(), 0, 0, checkBox.getHeight());
  }
}
