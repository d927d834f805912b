package com.intellij.ide.about;

import com.intellij.ide.consent.ActionComponent;
import com.intellij.ide.consent.AiTermsContext;
import com.intellij.ide.consent.AiTermsOwner;
import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.consent2.AiTermsTaskRunner;
import com.intellij.ide.core.consent.about.CardModel;

/**
 * Base of the AI-terms wizard's step models: holds the owner, the component, the terms source, the task
 * runner and the context the step was created with (its members are reached reflectively). A step model
 * is the state its card shows.
 */
public abstract class AbstractAiTermsPanel extends CardModel {
  protected final AiTermsOwner owner;
  protected final ActionComponent component;
  protected final AiTermsSource source;
  protected final AiTermsTaskRunner runner;
  protected final AiTermsContext context;

  protected AbstractAiTermsPanel(AiTermsOwner owner, long key, ActionComponent component, AiTermsSource source,
                                 AiTermsTaskRunner runner, AiTermsContext context) {
    this.owner = owner;
    this.component = component;
    this.source = source;
    this.runner = runner;
    this.context = context;
  }
}
