package com.intellij.ide.license;

/** Builds the address of the survey page (members reached reflectively). */
public interface BrowserLinkBuilder {
}
