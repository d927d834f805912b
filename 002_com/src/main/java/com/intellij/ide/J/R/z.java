package com.intellij.ide.J.R;

/** A timed phase recorded by {@link J}. */
public class z {
  final J owner;

  public z(long key, J owner) {
    this.owner = owner;
  }
}
