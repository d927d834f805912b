package com.intellij.ide.consent;

/** The footer of a wizard step (members reached reflectively). */
public interface ActionPanel {
}
