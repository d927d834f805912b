package com.intellij.ide.J.J;

import com.intellij.ide.J.D.s;
import com.intellij.ide.J.H;

/** The value source {@link cy} builds over its configuration source. */
public class cW implements H {
  private final cy service;
  private final s source;

  public cW(cy service, s source) {
    this.service = service;
    this.source = source;
  }
}
