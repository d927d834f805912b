package com.intellij.ide.consent.ui;

/** One entry of the AI terms, with its text. */
public interface TermsEntry {
  String getText();
}
