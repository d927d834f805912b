package com.intellij.ide.about;

import com.intellij.ide.consent.AiTermsContext;

/** Base of a step model that tells listeners of its state; created in the step's context. */
public abstract class ListenerHub {
  protected final AiTermsContext context;

  protected ListenerHub(AiTermsContext context, long key) {
    this.context = context;
  }
}
