package com.intellij.ide.ai;

/** The owner of a step model (members reached reflectively). */
public interface AiTermsOwner extends com.intellij.ide.consent.AiTermsOwner {
}
