package com.intellij.ide.about;

/** The model behind a wizard step panel (its members are reached reflectively). */
public interface ActionHandler2 {
}
