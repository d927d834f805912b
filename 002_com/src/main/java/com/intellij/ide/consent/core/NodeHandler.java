package com.intellij.ide.consent.core;

/** The request handler that sends request data (members reached by id only). */
public interface NodeHandler {
}
