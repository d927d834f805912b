package com.intellij.ide.consent;

/** A licensed component the consent checks ask about (its members are reached by id only). */
public interface ActionComponent extends ServiceSettings {
}
