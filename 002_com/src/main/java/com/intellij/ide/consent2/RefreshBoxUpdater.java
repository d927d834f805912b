package com.intellij.ide.consent2;

import com.intellij.ui.components.JBBox;

/** Lays the refresh row out again when the model's state changes. */
final class RefreshBoxUpdater extends ComponentUpdater {
  RefreshBoxUpdater(ConsentPanel panel, JBBox component) {
    super(panel, component);
  }
}
