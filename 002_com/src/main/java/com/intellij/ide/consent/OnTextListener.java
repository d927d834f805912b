package com.intellij.ide.consent;

/** The owner of an agreement step. */
public interface OnTextListener extends AiTermsOwner {
}
