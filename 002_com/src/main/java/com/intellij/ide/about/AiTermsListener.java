package com.intellij.ide.about;

import com.intellij.ide.core.consent.about.CardModel;

/** The model of the settings page: its confirm button reports the change to the given callback. */
public class AiTermsListener extends CardModel {
  private final Runnable onChanged;

  public AiTermsListener(Runnable onChanged) {
    this.onChanged = onChanged;
  }

  public void onChanged() {
    onChanged.run();
  }
}
