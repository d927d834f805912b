// Stand-in for the host platform's splash screen: the client shows none, so there is nothing to hide.
package com.intellij.platform.ide.bootstrap;

public final class SplashManagerKt {
  private SplashManagerKt() {
  }

  public static void hideSplash() {
  }

  /** Called before a window shows, so that the splash doesn't cover it. */
  public static void hideSplashBeforeShow(java.awt.Window window) {
  }
}
