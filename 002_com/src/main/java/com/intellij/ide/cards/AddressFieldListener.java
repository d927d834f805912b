/*
 * Runs the licence-server panel's input check again after every change to the address field's
 * document: text inserted, text removed or attributes changed.
 */
package com.intellij.ide.cards;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Checks the licence-server address again after each edit of the address field. */
class AddressFieldListener implements DocumentListener {
  /**
   * The same fixed key goes to checkInput from all three callbacks, so each kind of edit is
   * handled the same way.
   */
  private static final long KEY = 0L;
  private final LicenseServerPanel panel;

  AddressFieldListener(LicenseServerPanel panel) {
    this.panel = panel;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    panel.checkInput(KEY);
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    panel.checkInput(KEY);
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    panel.checkInput(KEY);
  }
}
