package com.intellij.ide.J;

/** A value source of the com.intellij.ide.J screens. */
public interface H {
}
