package com.intellij.ide.about;

/** The state of a step panel, merged with updates (its members are reached reflectively). */
public interface PanelState {
}
