package com.intellij.ide.cards;

/**
 * A step whose handler acts when the dialog's main button is pressed. The step panels name this
 * action differently; each overrides one of the two names, and either name reaches it.
 */
interface Lifecycle {
  default void performAction(long key) {
    applyLicense(key);
  }

  default void applyLicense(long key) {
    performAction(key);
  }
}
