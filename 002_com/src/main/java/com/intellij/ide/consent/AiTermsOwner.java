package com.intellij.ide.consent;

/** The owner a licence or terms step belongs to (its members are reached reflectively). */
public interface AiTermsOwner {
}
