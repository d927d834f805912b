// Stand-in for the host platform's non-commercial AI licence helper: the licence is offered when the
// registry key "ai.non.commercial.license.available" is set (default: not offered); the accepted state
// of its terms is kept in memory.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.registry.Registry;

public final class LicenseAiNonCommercialUtil {
  private static volatile Boolean termsAccepted;

  private LicenseAiNonCommercialUtil() {
  }

  public static boolean isNonCommercialAiLicenseAvailable() {
    return Registry.is("ai.non.commercial.license.available", false);
  }

  public static void storeAiNonCommercialTermsAcceptedState(Boolean accepted) {
    termsAccepted = accepted;
  }
}
