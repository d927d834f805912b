package com.intellij.ide.J.D.J;

/** A kind of card; compared by identity. */
public class cI {
}
