package com.intellij.ide.consent2;

/** The consent panel's listener of its model's consent state (told by id only). */
final class ConsentStateListener implements ConsentListener {
  private final ConsentPanel panel;

  ConsentStateListener(ConsentPanel panel) {
    this.panel = panel;
  }
}
