package com.intellij.ide.license;

import com.intellij.ide.consent2.CardType;
import com.intellij.ide.consent2.ConsentDialog;

import java.util.List;

/** What a loader prepares a consent card with: the dialog, the card's type and its items (reached reflectively). */
public class ConfigContext {
  private final ConsentDialog dialog;
  private final CardType cardType;
  private final List items;

  public ConfigContext(ConsentDialog dialog, CardType cardType, long key, List items) {
    this.dialog = dialog;
    this.cardType = cardType;
    this.items = items;
  }
}
