package com.intellij.ide.J.D.J;

/**
 * A property key of a {@link cC} store, typed by its value. Its static {@link #c()} is the
 * obfuscator's flow guard: the normal path runs while it answers null.
 */
public class ca<T> {
  public static String c() {
    return null;
  }
}
