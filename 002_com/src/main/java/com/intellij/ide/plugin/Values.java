package com.intellij.ide.plugin;

/** Texts of the cards by key: the message table is not in this build, so a key stands for its text. */
public final class Values {
  private Values() {
  }

  public static String get(long key, String name) {
    return name;
  }
}
