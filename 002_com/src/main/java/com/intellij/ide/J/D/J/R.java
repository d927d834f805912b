package com.intellij.ide.J.D.J;

/** A panel bound to a page controller's cards; its parts are read through the reflective runtime. */
public class R {
}
