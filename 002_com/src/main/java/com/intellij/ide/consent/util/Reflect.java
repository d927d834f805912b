package com.intellij.ide.consent.util;

import com.intellij.ide.license.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The reflective call helper under the name the agreement step uses: it is ReflectionHelper. */
public final class Reflect {
  private Reflect() {
  }

  public static Object[] args(Object... arguments) {
    return ReflectionHelper.args(arguments);
  }

  public static Object[] noArgs() {
    return ReflectionHelper.noArgs();
  }

  public static Field field(long id, long key) {
    return ReflectionHelper.field(id, key);
  }

  public static Method method(long id, long key) {
    return ReflectionHelper.method(id, key);
  }
}
