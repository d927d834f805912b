package com.intellij.ide.about;

/** A step component shown as a panel (members reached reflectively). */
public interface Panel {
}
