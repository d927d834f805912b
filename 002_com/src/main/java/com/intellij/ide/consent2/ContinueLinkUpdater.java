package com.intellij.ide.consent2;

import com.intellij.ui.components.ActionLink;

/** Lays the continue link out again when the model's state changes. */
final class ContinueLinkUpdater extends ComponentUpdater {
  ContinueLinkUpdater(ConsentPanel panel, ActionLink component) {
    super(panel, component);
  }
}
