package com.intellij.ide.consent;

/** Builds the address of a web page for a request (its members are reached reflectively). */
public interface BrowserLinkBuilder {
}
