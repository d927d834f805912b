package com.intellij.ide.consent;

/** The source of the items a licence list shows (its members are reached reflectively). */
public interface AiTermsSource extends ConsentContext {
}
