/*
 * Checks each key press on the code field and acts only on Escape, which empties the text; any
 * other key is left untouched here and the event is not consumed.
 */
package com.intellij.ide.consent2;

import com.intellij.ui.components.JBTextField;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Clears the code field on Escape. */
final class CodeFieldKeyListener extends KeyAdapter {
  private final ConsentPanel panel;
  private final JBTextField codeField;

  CodeFieldKeyListener(ConsentPanel panel, JBTextField codeField) {
    this.panel = panel;
    this.codeField = codeField;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      codeField.setText("");
    }
  }
}
