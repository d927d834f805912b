package com.intellij.ide.license;

/** A message provider another plugin registers for its own licensed components. */
public interface DialogProvider {
  /** Flow guard of the obfuscated callers: null on their normal path. */
  static String[] getFlags() {
    return null;
  }

  Iterable<Action2> getSuggestions(long key);

  Action2 getHighlighter(long key);

  BrowserLinkBuilder getElement(long key);
}
