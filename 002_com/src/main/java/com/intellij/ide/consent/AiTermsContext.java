package com.intellij.ide.consent;

/** The context a step panel is created in (its members are reached reflectively). */
public interface AiTermsContext {
}
