package com.intellij.ide.J.J;

/** A source of a notification action; the action is made through the reflective runtime. */
public class cO {
}
