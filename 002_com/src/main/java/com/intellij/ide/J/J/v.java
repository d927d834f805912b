package com.intellij.ide.J.J;

/** The kind (target) of an {@link Rd} notification, compared by identity. */
public class v {
}
