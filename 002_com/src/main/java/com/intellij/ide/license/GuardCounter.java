package com.intellij.ide.license;

/** Counter of the obfuscation runtime, raised only on a flow-guard's abnormal path. */
public final class GuardCounter {
  private static int count;

  private GuardCounter() {
  }

  public static int get() {
    return count;
  }

  public static void set(int value) {
    count = value;
  }
}
