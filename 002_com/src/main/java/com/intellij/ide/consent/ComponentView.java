package com.intellij.ide.consent;

import com.intellij.ide.consent2.AiTermsTaskRunner;

import javax.swing.JPanel;

/** The view of a consent panel model shown at the foot of the consent panel. */
public class ComponentView extends JPanel {
  private final AiTermsTaskRunner model;

  public ComponentView(AiTermsTaskRunner model, long key) {
    this.model = model;
  }
}
