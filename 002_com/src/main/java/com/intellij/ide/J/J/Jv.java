package com.intellij.ide.J.J;

import com.intellij.ide.J.a;
import com.intellij.ide.J.i;

/** {@link cy}'s own handle value, made from its product entry; the split int-int-short parameters are the obfuscator's key. */
public class Jv extends a {
  private final i item;

  public Jv(i item, int keyHigh, int keyMid, short keyLow) {
    this.item = item;
  }
}
