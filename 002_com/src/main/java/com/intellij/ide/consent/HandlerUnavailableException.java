package com.intellij.ide.consent;

/** The handler a remote request needs is not available. */
public class HandlerUnavailableException extends Exception {
}
