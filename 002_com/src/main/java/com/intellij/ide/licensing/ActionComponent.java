package com.intellij.ide.licensing;

/** One licence entry of the selection list (its members are reached reflectively). */
public interface ActionComponent {
}
