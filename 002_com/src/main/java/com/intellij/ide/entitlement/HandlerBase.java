package com.intellij.ide.entitlement;

/** A handler that grants an entitlement, reached by id only. */
public interface HandlerBase {
}
