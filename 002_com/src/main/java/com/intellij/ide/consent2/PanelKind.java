package com.intellij.ide.consent2;

/** How the consent panel is laid out: without a consent to ask for, or as a single card. */
public enum PanelKind {
  NO_CONSENT, SINGLE_CARD;

  public String getTitle(long key, String title) {
    return title;
  }

  /** The card shown first. */
  public String getCardName(long key, AiTermsTaskRunner model) {
    return CardType.PLUGINS.name();
  }
}
