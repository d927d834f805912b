// Stand-in for the host platform's consent store: the consents known to the client, each with its
// accepted state, kept in memory.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class ConsentOptions {
  /** Id of the consent to send feedback from early-access builds. */
  private static final String EAP_FEEDBACK_ID = "eap";
  private static final ConsentOptions INSTANCE = new ConsentOptions();
  private final List<Consent> consents = new ArrayList<>();

  public static ConsentOptions getInstance() {
    return INSTANCE;
  }

  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> EAP_FEEDBACK_ID.equals(consent.getId());
  }

  /** The consents that match, and whether any of them still awaits the user's answer (never here). */
  public synchronized Pair<List<Consent>, Boolean> getConsents(Predicate<Consent> filter) {
    return new Pair<>(consents.stream().filter(filter).toList(), false);
  }

  /** Stores the consent's accepted state, replacing the one with the same id. */
  public synchronized void setConsent(Consent consent) {
    consents.removeIf(c -> c.getId().equals(consent.getId()));
    consents.add(consent);
  }
}
