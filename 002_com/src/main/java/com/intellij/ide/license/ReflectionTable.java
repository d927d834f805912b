/*
 * Forwards argument packing and field and method lookup to ReflectionHelper one to one, under
 * package-private names whose results and exceptions are the helper's own.
 */
package com.intellij.ide.license;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** {@link ReflectionHelper} under the name HardwareIdProvider calls it by. */
final class ReflectionTable {
  private ReflectionTable() {
  }

  static Object[] args(Object... arguments) {
    return ReflectionHelper.args(arguments);
  }

  static Object[] noArgs() {
    return ReflectionHelper.noArgs();
  }

  static Field field(long id, long key) {
    return ReflectionHelper.field(id, key);
  }

  static Method method(long id, long key) {
    return ReflectionHelper.method(id, key);
  }
}
