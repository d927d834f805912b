package com.intellij.ide.licensing.dialog.about;

/** An event that rebuilds the licence selection content (its members are reached reflectively). */
public interface ComponentEvent {
}
