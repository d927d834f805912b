/*
 * All three DocumentListener callbacks do the same thing, so typing, deleting or an attribute
 * change each clear the code field's tooltip.
 */
package com.intellij.ide.consent2;

import com.intellij.ui.components.JBTextField;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Drops the code field's help tooltip as soon as its text changes. */
final class CodeFieldDocumentListener implements DocumentListener {
  private final ConsentPanel panel;
  private final JBTextField codeField;

  CodeFieldDocumentListener(ConsentPanel panel, JBTextField codeField) {
    this.panel = panel;
    this.codeField = codeField;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    codeField.setToolTipText(null);
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    codeField.setToolTipText(null);
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    // Passing null to setToolTipText removes the tooltip entirely instead of leaving an empty one
    // behind.
    codeField.setToolTipText(null);
  }
}
