package com.intellij.ide.J.D;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** A notice of the product dialog ({@link cZ}) showing a text; the long is the obfuscator's key. */
public class ce extends DialogWrapper {
  private final String text;

  public ce(String text, long key) {
    super(null, true, IdeModalityType.IDE);
    this.text = text;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(text);
  }
}
