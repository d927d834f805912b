package com.intellij.ide.license;

/** A handler that reads a terms result from a file (its members are reached reflectively). */
public interface FileHandler extends com.intellij.ide.consent.HandlerBase {
}
