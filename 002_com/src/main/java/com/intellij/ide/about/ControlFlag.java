package com.intellij.ide.about;

/** Flow guard of the obfuscation runtime read by the about information: null on the normal path. */
final class ControlFlag {
  private ControlFlag() {
  }

  static String value() {
    return null;
  }
}
