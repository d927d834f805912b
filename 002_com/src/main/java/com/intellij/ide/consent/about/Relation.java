package com.intellij.ide.consent.about;

/** The context an agreement step is created in. */
public interface Relation extends com.intellij.ide.consent.AiTermsContext {
}
