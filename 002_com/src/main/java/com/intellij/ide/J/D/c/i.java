package com.intellij.ide.J.D.c;

import com.intellij.ide.J.D.ck;

/** Builder of a text component for a {@link ck} context; its steps are called through the reflective runtime. */
class i {
  final ck context;

  i(ck context, long key) {
    this.context = context;
  }
}
