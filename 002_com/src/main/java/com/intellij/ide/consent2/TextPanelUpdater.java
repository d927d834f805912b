package com.intellij.ide.consent2;

import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JEditorPane;

/** Lays the message, code field and button out again when the model's state changes. */
final class TextPanelUpdater implements Runnable {
  private final ConsentPanel panel;
  private final JEditorPane component;

  TextPanelUpdater(ConsentPanel panel, JEditorPane component, JBTextField codeField, JButton button) {
    this.panel = panel;
    this.component = component;
  }

  @Override
  public void run() {
    component.revalidate();
    component.repaint();
  }
}
