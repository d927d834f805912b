package com.intellij.ide.consent.core;

/** The outcome of a submitted text request. */
public interface Submission {
}
