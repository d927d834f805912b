package com.intellij.ide.J.D.J;

/** A subscription to a {@link cC} store, ended by {@link #dispose()}. */
@FunctionalInterface
public interface c6 {
  void dispose();
}
