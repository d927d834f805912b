package com.intellij.ide.consent2;

import com.intellij.ui.components.JBBox;

/** The row of the consent panel's option buttons. */
final class ChoiceBox extends JBBox {
  ChoiceBox(int axis) {
    super(axis);
  }
}
