package com.intellij.ide.J.D.J;

/** A model of the com.intellij.ide.J.D screens, and the main card ({@link cC} store) of a page controller; its parts are read through the reflective runtime. */
public abstract class cP implements cC {
}
