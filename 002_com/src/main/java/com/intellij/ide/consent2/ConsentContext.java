package com.intellij.ide.consent2;

/** The consent panel's listener of its model (told by id only). */
final class ConsentContext implements ConsentListener {
  private final ConsentPanel panel;

  ConsentContext(ConsentPanel panel) {
    this.panel = panel;
  }
}
