package com.intellij.ide.J.D.J;

/** A page controller of the com.intellij.ide.J.D screens ({@link X} carries its parts). */
public interface D {
}
