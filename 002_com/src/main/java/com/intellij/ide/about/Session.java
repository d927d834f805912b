package com.intellij.ide.about;

/**
 * A session value of the wizard's step models (read and passed on reflectively); it also carries the flow
 * guards of the obfuscation runtime, {@code null} on the normal path.
 */
public class Session {
  private static String guard;

  static String marker() {
    return guard;
  }

  static String current() {
    return guard;
  }

  static String id() {
    return guard;
  }

  static void reset(String value) {
    guard = value;
  }
}
