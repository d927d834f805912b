package com.intellij.ide.core;

/** The same texts as {@link com.intellij.ide.plugin.Values}, under the name the settings page uses. */
public final class Values {
  private Values() {
  }

  public static String get(long key, String name) {
    return com.intellij.ide.plugin.Values.get(key, name);
  }
}
