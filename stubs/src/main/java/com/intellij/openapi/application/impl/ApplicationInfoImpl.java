// Stand-in for the host platform's application info: the version name is the product name and the
// version of the running client (system property "client.version", default "dev"); the release build
// date is the client's start, and it is no early-access build.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.util.Calendar;

public final class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();

  private final Calendar buildDate = Calendar.getInstance();

  public static ApplicationInfoImpl getShadowInstance() {
    return INSTANCE;
  }

  @Override
  public String getVersionName() {
    return ApplicationNamesInfo.getInstance().getFullProductName() + " " + System.getProperty("client.version", "dev");
  }

  @Override
  public String getFullApplicationName() {
    return getVersionName();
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
