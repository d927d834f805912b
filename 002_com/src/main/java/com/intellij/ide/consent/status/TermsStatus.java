package com.intellij.ide.consent.status;

/** The status the terms of a component map to. */
public interface TermsStatus {
}
