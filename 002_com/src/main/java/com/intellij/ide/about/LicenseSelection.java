package com.intellij.ide.about;

/** The model of the licence-server card: its back button returns to the step given. */
public class LicenseSelection {
  private final Runnable back;

  public LicenseSelection(Runnable back) {
    this.back = back;
  }

  public void goBack() {
    back.run();
  }
}
