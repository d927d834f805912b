// Stand-in for the host platform's insets helper.
package com.intellij.util.ui;

import java.awt.Insets;

public final class JBInsets {
  private JBInsets() {
  }

  public static Insets emptyInsets() {
    return new Insets(0, 0, 0, 0);
  }
}
