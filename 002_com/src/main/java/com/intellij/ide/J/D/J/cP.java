package com.intellij.ide.J.D.J;

/** A model of the com.intellij.ide.J.D screens; its parts are read through the reflective runtime. */
public class cP {
}
