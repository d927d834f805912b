package com.intellij.ide.about;

/** One selectable item of an options card (its members are reached reflectively). */
public interface OptionItem {
}
