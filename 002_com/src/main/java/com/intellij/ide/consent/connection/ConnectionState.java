package com.intellij.ide.consent.connection;

/** The state of the connection behind remote requests. */
public interface ConnectionState {
}
