package com.intellij.ide.consent2;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;

import javax.swing.JCheckBox;

/** A check box for a consent on the consent panel; its state is stored when the panel is left. */
final class TrialPluginMarker extends JCheckBox {
  private final Consent consent;

  TrialPluginMarker(Consent consent, long key) {
    super(consent.getName(), consent.isAccepted());
    this.consent = consent;
    setOpaque(false);
  }

  void fireClick(long key) {
    ConsentOptions.getInstance().setConsent(new Consent(consent.getId(), consent.getName(), isSelected()));
  }
}
