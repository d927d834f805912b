package com.intellij.ide.consent;

/** The component a licence or terms step works on (its members are reached reflectively). */
public interface ActionComponent {
}
