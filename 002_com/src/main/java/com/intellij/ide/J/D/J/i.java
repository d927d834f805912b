package com.intellij.ide.J.D.J;

/** A card of a page controller that is applied once its state is done. */
public interface i extends c1 {
}
