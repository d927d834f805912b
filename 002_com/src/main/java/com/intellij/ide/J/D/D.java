package com.intellij.ide.J.D;

/** A page of the com.intellij.ide.J.D screens; cards are indexed by it. */
public class D {
}
