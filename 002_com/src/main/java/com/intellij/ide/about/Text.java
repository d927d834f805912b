package com.intellij.ide.about;

/** A check found no content to show; its message says what is missing. */
public class Text extends Exception {
  public Text(String message, long key) {
    super(message);
  }
}
