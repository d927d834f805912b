package com.intellij.ide.consent;

/** The configuration a step or selection panel reports to (its members are reached reflectively). */
public interface ConfigContext {
}
