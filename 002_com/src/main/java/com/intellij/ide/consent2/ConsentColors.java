/*
 * Holds a theme-aware colour for secondary text, falling back to gray when the look and feel
 * defines no Label.disabledForeground.
 */
package com.intellij.ide.consent2;

import com.intellij.ui.JBColor;

import java.awt.Color;

/** Colours of the consent panel. */
final class ConsentColors {
  static final Color SECONDARY_FOREGROUND = JBColor.namedColor("Label.disabledForeground", Color.GRAY);

  private ConsentColors() {
  }
}
