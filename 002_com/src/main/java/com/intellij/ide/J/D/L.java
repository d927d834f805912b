package com.intellij.ide.J.D;

import javax.swing.JButton;

/**
 * The dialog side of the product dialog ({@link Z}) that its panel {@link P} is handed; the long / split
 * int-int-short parameters are the obfuscator's keys.
 */
public interface L {
  /** Shows the dialog. */
  void c(long key);

  /** Tells the dialog the panel's state (whether it can be confirmed). */
  void c(int keyHigh, boolean state, int keyMid, short keyLow);

  /** Shows a status message beside the buttons (null: none). */
  void c(String message, long key);

  /** The confirm button. */
  JButton c();
}
