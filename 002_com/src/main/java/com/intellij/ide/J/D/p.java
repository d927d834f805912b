package com.intellij.ide.J.D;

/** A page view bound to a page controller's cards; its parts are read through the reflective runtime. */
public class p {
}
