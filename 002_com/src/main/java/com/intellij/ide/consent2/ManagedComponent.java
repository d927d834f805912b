package com.intellij.ide.consent2;

/** A part of the consent panel that can be disposed. */
public interface ManagedComponent {
  boolean isDisposed(long key);
}
