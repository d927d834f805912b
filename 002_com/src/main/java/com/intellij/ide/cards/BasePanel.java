package com.intellij.ide.cards;

import com.intellij.ide.about.ActionHandler2;
import com.intellij.ide.consent.AiTermsContext;

/** A wizard step card: created in a context for the action handler it drives. */
abstract class BasePanel<T extends ActionHandler2> extends AbstractCardPanel<T> {
  final AiTermsContext context;

  @SuppressWarnings("unchecked")
  BasePanel(long key, AiTermsContext context, ActionHandler2 handler) {
    super((T) handler, (int) (key >>> 32), (int) (key << 32 >>> 48), (short) (key << 48 >>> 48));
    this.context = context;
  }

  /** Called when the step is shown. */
  void onInit(long key) {
  }

  @Override
  void refresh(long key) {
    onInit(key);
  }
}
