package com.intellij.ide.consent.model;

/** The kind of consent a request is about (its members are reached reflectively). */
public interface ConsentKind {
}
