package com.intellij.ide.consent.model;

/** Where the consents of a terms source are kept (its members are reached reflectively). */
public interface ConsentStore {
}
