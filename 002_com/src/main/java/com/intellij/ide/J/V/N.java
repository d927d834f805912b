package com.intellij.ide.J.V;

/** A state value of a card; compared by identity. */
public class N {
}
