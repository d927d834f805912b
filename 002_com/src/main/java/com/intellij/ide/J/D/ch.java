package com.intellij.ide.J.D;

/** What the product dialog's panel makes for a product entry; it takes the result of the exit dialog ({@link cu}). */
public class ch {
}
