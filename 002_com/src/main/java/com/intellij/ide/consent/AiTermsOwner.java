package com.intellij.ide.consent;

/** The owner whose consent state the checks consult (members reached by id only). */
public interface AiTermsOwner {
}
