package com.intellij.ide.J.D;

/** The configuration source of the product-information service, over a named configuration; the long is the obfuscator's key. */
public class s {
  private final com.intellij.ide.J.l.J config;

  public s(com.intellij.ide.J.l.J config, long key) {
    this.config = config;
  }
}
