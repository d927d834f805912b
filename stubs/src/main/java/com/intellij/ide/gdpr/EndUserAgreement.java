// Stand-in for the host platform's End User Agreement store (com.intellij.ide.gdpr.EndUserAgreement):
// the accepted version and the current text of each product's agreement, kept in memory.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndUserAgreement {
  private static final Map<String, Version> accepted = new ConcurrentHashMap<>();
  private static final Map<String, String> contents = new ConcurrentHashMap<>();

  private EndUserAgreement() {
  }

  /** The version the user accepted for the product; unknown while none was accepted. */
  public static Version getAcceptedVersion(String productCode) {
    return accepted.getOrDefault(productCode, Version.UNKNOWN);
  }

  public static void updateContent(String productCode, String text) {
    contents.put(productCode, text);
  }
}
