package com.intellij.ide.cards;

import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.licensing.ActionComponent;
import com.intellij.ui.components.JBList;

import javax.swing.DefaultListModel;

/** The list of licences the selection step offers, filled from the given source. */
class LicenseList extends JBList<ActionComponent> {
  final AiTermsSource source;

  LicenseList(DefaultListModel<ActionComponent> model, int keyHigh, int keyMiddle, short keyLow, AiTermsSource source) {
    super(model);
    this.source = source;
  }
}
