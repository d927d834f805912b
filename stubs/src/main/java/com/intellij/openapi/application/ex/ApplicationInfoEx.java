// Stand-in for the host platform's extended application information (com.intellij.openapi.application.ex.ApplicationInfoEx).
package com.intellij.openapi.application.ex;

import java.util.Calendar;

public abstract class ApplicationInfoEx {
  public abstract String getFullApplicationName();

  public abstract String getVersionName();

  public abstract Calendar getMajorReleaseBuildDate();

  public abstract boolean isEAP();
}
