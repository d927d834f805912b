package com.intellij.ide.consent.core;

/** A reply to a text request. */
public interface Reply {
}
