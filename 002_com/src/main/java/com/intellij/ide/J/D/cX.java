package com.intellij.ide.J.D;

/** The context a {@link com.intellij.ide.J.D.J.cC} store is bound to. */
public class cX {
}
