package com.intellij.ide.entitlement;

/** A component an entitlement entry is listed for, reached by id only. */
public interface ActionComponent {
}
