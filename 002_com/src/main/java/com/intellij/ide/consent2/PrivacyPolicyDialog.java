/*
 * Wraps one consent in a DialogWrapper whose centre shows only the consent's name, padded by a
 * 12-pixel empty border on each side.
 */
package com.intellij.ide.consent2;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** The dialog that asks the user for one consent; OK accepts it. */
final class PrivacyPolicyDialog extends DialogWrapper {
  private final Consent consent;

  PrivacyPolicyDialog(int keyHigh, String title, int keyMiddle, Consent consent, short keyLow) {
    super(true);
    this.consent = consent;
    setTitle(title);
    // init must run after the consent is stored, because it calls createCenterPanel, which reads
    // that field.
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    JLabel label = new JLabel(consent.getName());
    label.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    return label;
  }
}
