package com.intellij.ide.consent2;

/** Lays the single-card consent panel out again when the model's state changes. */
final class SingleCardListener implements Runnable {
  private final ConsentPanel panel;

  SingleCardListener(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void run() {
    panel.revalidate();
    panel.repaint();
  }
}
