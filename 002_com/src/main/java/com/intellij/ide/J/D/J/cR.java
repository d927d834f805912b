package com.intellij.ide.J.D.J;

/** A card of a page controller, indexed by its page. */
public interface cR extends cC {
}
