package com.intellij.ide.consent2;

import com.intellij.ui.components.JBBox;

/** Lays the refresh row out again when the model's state changes. */
final class RefreshBoxUpdater implements Runnable {
  private final ConsentPanel panel;
  private final JBBox component;

  RefreshBoxUpdater(ConsentPanel panel, JBBox component) {
    this.panel = panel;
    this.component = component;
  }

  @Override
  public void run() {
    component.revalidate();
    component.repaint();
  }
}
