package com.intellij.ide.license;

/** The component a survey flow is shown for (members reached reflectively). */
public interface ActionComponent extends com.intellij.ide.consent.ActionComponent {
}
