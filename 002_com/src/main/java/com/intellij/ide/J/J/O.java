package com.intellij.ide.J.J;

/** A state value of {@link cc}, compared by identity. */
public class O {
}
