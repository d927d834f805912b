package com.intellij.ide.consent;

/** A handler a terms source lists (its members are reached reflectively). */
public interface HandlerBase {
}
