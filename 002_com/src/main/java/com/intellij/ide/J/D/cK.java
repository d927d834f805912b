package com.intellij.ide.J.D;

/** Opens the product dialog for a page source; the split int-int-short parameters are the obfuscator's key. */
public interface cK {
  void c(int keyHigh, int keyMid, short keyLow, w source);
}
