// Stand-in for the host platform's application info: the version name is the product name and the
// version of the running client (system property "client.version", default "dev").
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ApplicationNamesInfo;

public final class ApplicationInfoImpl {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();

  public static ApplicationInfoImpl getShadowInstance() {
    return INSTANCE;
  }

  public String getVersionName() {
    return ApplicationNamesInfo.getInstance().getFullProductName() + " " + System.getProperty("client.version", "dev");
  }
}
