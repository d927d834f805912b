package com.intellij.ide.J;

/** An item (product entry) of the com.intellij.ide.J screens. */
public class i {
}
