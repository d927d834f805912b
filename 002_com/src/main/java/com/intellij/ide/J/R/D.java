package com.intellij.ide.J.R;

import com.intellij.ide.J.P;

/**
 * The obfuscator's flow guard of {@link J}: null on the normal path; set only where the counter
 * {@link P#c()} is non-zero.
 */
public final class D {
  private static P[] guard;

  private D() {
  }

  public static P[] c() {
    return guard;
  }

  public static void c(P[] value) {
    guard = value;
  }
}
