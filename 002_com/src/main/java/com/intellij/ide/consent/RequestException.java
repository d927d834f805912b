package com.intellij.ide.consent;

/** The remote side rejected a request. */
public class RequestException extends Exception {
}
