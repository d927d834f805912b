package com.intellij.ide.J.D.J;

import com.intellij.ide.J.D.cX;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A store of values by property key ({@link ca}) with change subscriptions, bound to a context;
 * {@link P} is the store. The trailing key parameters are the obfuscator's.
 */
public interface cC {
  cX c(long key);

  c6 c(ca property, Consumer consumer, long key);

  c6 c(ca first, long key, ca second, Consumer consumer);

  void c(ca property, Object value, long key);

  Object c(int keyHigh, int keyMiddle, short keyLow, ca property);

  c6 c(int keyHigh, int keyMiddle, short keyLow, ca target, ca source, Function function);

  c6 c(ca target, ca first, ca second, long key, BiFunction function);
}
