package com.intellij.ide.consent.connection;

/** Gives the connection state and session to the remote request service (members reached by id only). */
public interface ConnectionProvider {
}
