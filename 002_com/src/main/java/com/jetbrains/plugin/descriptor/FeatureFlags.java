package com.jetbrains.plugin.descriptor;

/** Flow guards of the obfuscation runtime read by the bean reflector; their values keep the normal path. */
final class FeatureFlags {
  private FeatureFlags() {
  }

  static boolean enabled() {
    return true;
  }

  static boolean disabled() {
    return false;
  }
}
