// Stand-in for the host platform's scaled value: a size in unscaled pixels, read scaled.
package com.intellij.ui;

import com.intellij.util.ui.JBUI;

public final class JBValue {
  private final float value;

  public JBValue(float value) {
    this.value = value;
  }

  public float getFloat() {
    return JBUI.scale(value);
  }

  public int get() {
    return Math.round(getFloat());
  }
}
