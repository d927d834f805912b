package com.intellij.ide.about;

import com.intellij.ide.consent.AiTermsContext;
import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.consent2.AiTermsTaskRunner;
import com.intellij.ide.licensing.ActionComponent;
import com.intellij.ide.licensing.AiTermsOwner;

/** The wizard step model base under the name the survey prompt controller uses. */
public abstract class BaseAction extends AbstractAiTermsPanel {
  protected BaseAction(AiTermsOwner owner, long key, ActionComponent component, AiTermsSource source,
                       AiTermsTaskRunner runner, AiTermsContext context) {
    super(owner, key, component, source, runner, context);
  }
}
