package com.intellij.ide.consent;

/** Submitting a text request failed. */
public class SubmissionException extends Exception {
}
