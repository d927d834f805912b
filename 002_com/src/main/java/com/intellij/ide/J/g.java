package com.intellij.ide.J;

/** A value of the product-information service {@link P}, made from a product entry; its parts are read through the reflective runtime. */
public class g {
  private final i item;

  public g(long key, i item) {
    this.item = item;
  }
}
