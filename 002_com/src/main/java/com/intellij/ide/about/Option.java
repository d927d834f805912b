package com.intellij.ide.about;

/** One option a card shows (its members are reached reflectively). */
public interface Option {
}
