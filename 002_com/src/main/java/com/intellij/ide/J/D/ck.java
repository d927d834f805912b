package com.intellij.ide.J.D;

/** The UI context handed to the com.intellij.ide.J.D views. */
public class ck {
}
