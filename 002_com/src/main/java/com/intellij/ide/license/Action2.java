package com.intellij.ide.license;

/** What a message provider is registered for: the licensed component it serves. */
public interface Action2 {
  ActionComponent getComponent(long key);
}
