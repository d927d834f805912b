// Stand-in for the host platform's screen reader check: the JDK's accessibility property.
package com.intellij.util.ui.accessibility;

public final class ScreenReader {
  private ScreenReader() {
  }

  public static boolean isActive() {
    return Boolean.getBoolean("javax.accessibility.screen_reader_present");
  }
}
