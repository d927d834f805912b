package com.jetbrains.plugin.descriptor;

/**
 * A failure of the descriptor code (thrown and caught as a checked exception), which also carries
 * the obfuscation runtime's flow guards for the escaper: their values keep the normal path.
 */
public class DebugFlags extends Exception {
  public static boolean isEnabled() {
    return true;
  }

  public static boolean isDisabled() {
    return false;
  }
}
