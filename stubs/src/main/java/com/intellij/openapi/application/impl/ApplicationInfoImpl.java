// Stand-in for the host platform's application information (com.intellij.openapi.application.impl.ApplicationInfoImpl):
// describes this client build; name and version come from the system properties client.name and client.version.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.util.Calendar;

public final class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl instance = new ApplicationInfoImpl();

  private final String versionName = System.getProperty("client.version", "1.0");
  private final String fullName = System.getProperty("client.name", "Remote Development Client") + " " + versionName;
  private final Calendar buildDate = Calendar.getInstance();

  public static ApplicationInfoImpl getShadowInstance() {
    return instance;
  }

  @Override
  public String getFullApplicationName() {
    return fullName;
  }

  @Override
  public String getVersionName() {
    return versionName;
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    return buildDate;
  }

  @Override
  public boolean isEAP() {
    return false;
  }
}
