package com.intellij.ide.J.D.J;

/** An option of a page controller's registration; its parts are read through the reflective runtime. */
public interface I {
}
