package com.intellij.ide.J.l;

/** A named configuration of the product-information service; the long is the obfuscator's key. */
public class J {
  private final String name;

  public J(String name, long key) {
    this.name = name;
  }
}
