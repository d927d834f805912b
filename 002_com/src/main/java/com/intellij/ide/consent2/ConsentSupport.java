package com.intellij.ide.consent2;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;

import java.util.List;

/** Loads the consent the consent panel asks for: the early-access feedback consent, if there is one. */
final class ConsentSupport {
  private ConsentSupport() {
  }

  static Consent loadConsent(int keyHigh, int keyMiddle, short keyLow) {
    List<Consent> consents = ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getFirst();
    return consents.isEmpty() ? null : consents.get(0);
  }
}
