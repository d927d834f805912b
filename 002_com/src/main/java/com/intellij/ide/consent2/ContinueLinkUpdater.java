package com.intellij.ide.consent2;

import com.intellij.ui.components.ActionLink;

/** Lays the continue link out again when the model's state changes. */
final class ContinueLinkUpdater implements Runnable {
  private final ConsentPanel panel;
  private final ActionLink component;

  ContinueLinkUpdater(ConsentPanel panel, ActionLink component) {
    this.panel = panel;
    this.component = component;
  }

  @Override
  public void run() {
    component.revalidate();
    component.repaint();
  }
}
