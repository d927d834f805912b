package com.intellij.ide.consent2;

/**
 * Flow guard of ConsentDialogs: there the normal path (argument checks, the supplier asked for its
 * dialog, the result asked for its info) is taken while the flags are non-null.
 */
public final class FlowFlags {
  private FlowFlags() {
  }

  public static int[] current() {
    return new int[0];
  }
}
