package com.intellij.ide.J.D;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The dialog shown before the product dialog ({@link cZ}) for a page source; the long is the obfuscator's key.
 * Its content and result are read through the reflective runtime.
 */
public class cu extends DialogWrapper {
  private final w source;
  private final JPanel panel = new JPanel();

  public cu(long key, w source) {
    super(null, true, IdeModalityType.IDE);
    this.source = source;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return panel;
  }
}
