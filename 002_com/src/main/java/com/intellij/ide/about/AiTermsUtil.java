package com.intellij.ide.about;

/**
 * A key of a step model's property, holding values of type {@code T} (used reflectively); it also
 * carries flow guards of the obfuscation runtime, {@code null} on the normal path.
 */
public class AiTermsUtil<T> {
  public AiTermsUtil() {
  }

  static String getToken() {
    return null;
  }

  static String flowMarker() {
    return null;
  }
}
