// Stand-in for the host platform's new-UI switch: on unless the system property ide.experimental.ui
// says false.
package com.intellij.ui;

public final class ExperimentalUI {
  private ExperimentalUI() {
  }

  public static boolean isNewUI() {
    return !"false".equals(System.getProperty("ide.experimental.ui"));
  }
}
