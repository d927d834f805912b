package com.intellij.ide.J;

import kotlinx.coroutines.Deferred;

/**
 * The product-information service of the com.intellij.ide.J screens ({@link com.intellij.ide.J.J.cy}
 * is the one in this build). The trailing long / split int-int-short parameters are the obfuscator's
 * keys. Its static {@link #c()} is the obfuscator's counter: 0 on the normal path.
 */
public abstract class P {
  public static int c() {
    return 0;
  }

  public abstract Iterable c_7(long key);

  public abstract boolean R(long key);

  public abstract void c(String first, long key, String second, F target);

  public abstract void c(int i0, d info, int i1, short i2);

  public abstract H c_3(long key);

  public abstract g c_4(long key);

  public abstract String c_5(int i0, int i1, short i2);

  public abstract a c_6(long key);

  public abstract Deferred c_8(int i0, int i1, short i2);
}
