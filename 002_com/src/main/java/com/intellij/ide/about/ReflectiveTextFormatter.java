package com.intellij.ide.about;

/** A step model that reloads its texts and state on request. */
public interface ReflectiveTextFormatter {
  void reload();
}
