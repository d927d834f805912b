/*
 * Static-only helper: each call yields a new button whose single action listener is attached
 * before the button is returned.
 */
package com.intellij.ide.consent2;

import java.awt.event.ActionListener;
import javax.swing.JButton;

/** Makes the consent panel's buttons. */
final class ButtonFactory {
  private ButtonFactory() {
  }

  static JButton createButton(String text, long key, ActionListener listener) {
    JButton button = new JButton(text);
    button.addActionListener(listener);
    return button;
  }
}
