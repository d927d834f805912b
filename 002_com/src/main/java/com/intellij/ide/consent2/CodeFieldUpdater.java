package com.intellij.ide.consent2;

import com.intellij.ui.components.JBTextField;

/** Lays the code field out again when the model's state changes. */
final class CodeFieldUpdater implements Runnable {
  private final ConsentPanel panel;
  private final JBTextField component;

  CodeFieldUpdater(ConsentPanel panel, JBTextField component) {
    this.panel = panel;
    this.component = component;
  }

  @Override
  public void run() {
    component.revalidate();
    component.repaint();
  }
}
