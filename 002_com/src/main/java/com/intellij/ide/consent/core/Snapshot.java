package com.intellij.ide.consent.core;

/** A saved handler state a request restores. */
public interface Snapshot {
}
