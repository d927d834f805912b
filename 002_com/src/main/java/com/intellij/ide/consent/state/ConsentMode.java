package com.intellij.ide.consent.state;

/** The mode consents are handled in (its members are reached reflectively). */
public interface ConsentMode {
}
