package com.intellij.ide.consent2;

import javax.swing.JComponent;

/** Lays a component of the consent panel out again when the model's state changes. */
class ComponentUpdater implements Runnable {
  private final JComponent component;

  ComponentUpdater(ConsentPanel panel, JComponent component) {
    this.component = component;
  }

  @Override
  public void run() {
    component.revalidate();
    component.repaint();
  }
}
