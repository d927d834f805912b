// Stand-in for the host platform's LoadingState: start-up phases; here the stand-in application
// (ApplicationManager) exists from the start, so its ready phase has occurred.
package com.intellij.diagnostic;

public enum LoadingState {
  APP_READY;

  public boolean isOccurred() {
    return true;
  }
}
