package com.intellij.ide.consent;

/** Hands a step model the services it uses (members reached reflectively). */
public interface ServiceLocator {
}
