package com.intellij.ide.J.D.c;

/** The obfuscator's flow guard of this package: the normal path runs while {@link #c()} answers null. */
public final class a {
  private a() {
  }

  public static int[] c() {
    return null;
  }
}
