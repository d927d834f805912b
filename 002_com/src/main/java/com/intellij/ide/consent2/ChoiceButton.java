package com.intellij.ide.consent2;

import javax.swing.JButton;

/** An option button of the consent panel (an icon only). */
final class ChoiceButton extends JButton {
  private final ConsentPanel panel;

  ChoiceButton(ConsentPanel panel) {
    this.panel = panel;
  }
}
