package com.intellij.ide.J.D.J;

/** A value held in a {@link cC} store. */
public class s<T> {
  private final T value;

  public s(T value) {
    this.value = value;
  }

  public T c() {
    return value;
  }
}
