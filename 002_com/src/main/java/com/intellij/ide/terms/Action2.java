package com.intellij.ide.terms;

/** The settings of a terms owner (its members are reached reflectively). */
public interface Action2 {
}
