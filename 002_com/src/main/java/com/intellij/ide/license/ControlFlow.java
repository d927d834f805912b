package com.intellij.ide.license;

/** Flow guard of the obfuscation runtime: the normal path is taken while it answers null. */
final class ControlFlow {
  private ControlFlow() {
  }

  static String[] flags() {
    return null;
  }
}
