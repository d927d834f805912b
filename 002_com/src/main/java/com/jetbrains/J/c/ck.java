package com.jetbrains.J.c;

/** A mutable value cell, set from another thread or callback (the long is the obfuscator's key). */
public class ck<T> {
  private volatile T value;

  public ck(T value, long key) {
    this.value = value;
  }

  public T get() {
    return value;
  }

  public void set(T value) {
    this.value = value;
  }
}
