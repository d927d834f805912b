package com.intellij.ide.consent;

import com.intellij.ide.about.Option;

import javax.swing.JLabel;

/** Shows one option of a card as a label. */
public class ComponentAdapter2 extends JLabel {
  public ComponentAdapter2(Option option, int keyHigh, int keyMiddle, short keyLow) {
    super(option == null ? "" : option.toString());
  }
}
