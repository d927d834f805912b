package com.intellij.ide.J.D.J;

/** A state value of a {@link cP} model. */
public class d {
}
