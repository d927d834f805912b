package com.intellij.ide.J.D.J;

/** A card ({@link cC} store) whose state ({@link d}) tells whether it is done. */
public interface c1 extends cC {
}
