package com.intellij.ide.J.D.c;

import javax.swing.JPanel;

/** A view over a model: {@link #c_7(long)} builds its panel (the long is the obfuscator's key). */
abstract class P<T> {
  final T model;

  P(T model, long key) {
    this.model = model;
  }

  abstract JPanel c_7(long key);
}
