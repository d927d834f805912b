package com.intellij.ide.consent2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.text.JTextComponent;

/** Makes a code field select its whole text when it gets the focus, so a pasted code replaces it. */
final class TextFieldSupport {
  private TextFieldSupport() {
  }

  static void install(JTextComponent field) {
    field.addFocusListener(new FocusAdapter() {
      @Override
      public void focusGained(FocusEvent e) {
        field.selectAll();
      }
    });
  }
}
