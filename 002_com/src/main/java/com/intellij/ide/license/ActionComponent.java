package com.intellij.ide.license;

/** A licensed component as ReflectiveMessageDelegate and the survey flow name it: the licensing package's ActionComponent. */
public interface ActionComponent extends com.intellij.ide.licensing.ActionComponent {
}
