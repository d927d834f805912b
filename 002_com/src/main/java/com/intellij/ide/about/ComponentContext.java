package com.intellij.ide.about;

/** The model of the licence selection step, driven like every step's action handler. */
public interface ComponentContext extends ActionHandler2 {
}
