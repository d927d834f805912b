package com.intellij.ide.ai;

/** A terms entry a step model maps to its result. */
public interface TermsEntry extends com.intellij.ide.consent.ui.TermsEntry {
}
