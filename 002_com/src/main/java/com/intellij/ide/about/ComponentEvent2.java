package com.intellij.ide.about;

/** A state event of a wizard step (its members are reached reflectively). */
public interface ComponentEvent2 {
}
