package com.intellij.ide.J.D;

import com.intellij.openapi.Disposable;

import javax.swing.JPanel;

/**
 * The panel of the product dialog ({@link Z}), made for a page source and the dialog it reports to; the long
 * is the obfuscator's key. Its content is built and read through the reflective runtime. Disposed with the
 * dialog, it lets go of its components.
 */
public class P extends JPanel implements Disposable {
  private final w source;
  private final L dialog;

  public P(w source, long key, L dialog) {
    this.source = source;
    this.dialog = dialog;
  }

  @Override
  public void dispose() {
    removeAll();
  }
}
