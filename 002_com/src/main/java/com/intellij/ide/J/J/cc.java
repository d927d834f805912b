package com.intellij.ide.J.J;

/**
 * Owner of the plugin-state listener {@link ce}. Its static {@link #J()} is the obfuscator's flow
 * guard: the normal path runs while it answers null.
 */
public class cc {
  public static String[] J() {
    return null;
  }
}
