package com.intellij.ide.consent2;

import com.intellij.ui.components.JBTextField;

/** Lays the code field out again when the model's state changes. */
final class CodeFieldUpdater extends ComponentUpdater {
  CodeFieldUpdater(ConsentPanel panel, JBTextField component) {
    super(panel, component);
  }
}
