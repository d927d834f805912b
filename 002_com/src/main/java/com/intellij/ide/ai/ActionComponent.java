package com.intellij.ide.ai;

/** A component a step model shows (members reached reflectively). */
public interface ActionComponent extends com.intellij.ide.consent.ActionComponent {
}
