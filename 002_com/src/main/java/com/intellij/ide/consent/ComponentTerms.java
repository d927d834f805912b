package com.intellij.ide.consent;

/** The terms a source holds for one component (members reached by id only). */
public interface ComponentTerms {
}
