package com.intellij.ide.license;

/** A licensed component as ReflectiveMessageDelegate names it: the licensing package's ActionComponent. */
public interface ActionComponent extends com.intellij.ide.licensing.ActionComponent {
}
