package com.intellij.ide.consent.core;

/** The kind of a remote request. */
public interface RequestType {
}
