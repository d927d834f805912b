package com.intellij.ide.consent;

/**
 * Flow guard of the consent classes: the obfuscated code takes its normal path while this value is
 * {@code null}.
 */
public final class NotificationHelper {
  private NotificationHelper() {
  }

  public static String[] getStrings() {
    return null;
  }
}
