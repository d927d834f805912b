// Stand-in for the host platform's environment reader (com.intellij.util.EnvironmentUtil).
package com.intellij.util;

public final class EnvironmentUtil {
  private EnvironmentUtil() {
  }

  public static String getValue(String name) {
    return System.getenv(name);
  }
}
