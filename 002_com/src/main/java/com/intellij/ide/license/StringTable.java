package com.intellij.ide.license;

/**
 * The plugin host a listing is built from (its members are reached by id only); it also carries the flow
 * guards of the obfuscation runtime, which take the normal path while they answer null.
 */
final class StringTable {
  static String[] flags() {
    return null;
  }

  static String[] load() {
    return null;
  }
}
