package com.intellij.ide.J.D.J;

/**
 * A page controller of the com.intellij.ide.J.D screens: a {@link P} store bound to a context, made for
 * a product-information service, a product entry and a source ({@link com.intellij.ide.about.Q} is the
 * one in this build). The long is the obfuscator's key.
 */
public abstract class X extends P {
  private final com.intellij.ide.J.P parent;
  private final com.intellij.ide.J.i component;
  private final com.intellij.ide.J.D.w source;

  protected X(com.intellij.ide.J.P parent, com.intellij.ide.J.i component, long key, com.intellij.ide.J.D.w source,
              com.intellij.ide.J.D.cX context) {
    super(context, key);
    this.parent = parent;
    this.component = component;
    this.source = source;
  }

  /** Called when the controller's state changes. */
  public abstract void x(long key);
}
