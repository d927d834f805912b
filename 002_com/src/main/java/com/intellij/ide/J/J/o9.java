package com.intellij.ide.J.J;

import com.intellij.ide.license.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective call helper of the com.intellij.ide.J classes, under its short name: argument
 * packing does its plain work; lookups by id need the table that is not in this build and fail.
 */
public final class o9 {
  private o9() {
  }

  public static Object[] a(Object... arguments) {
    return arguments;
  }

  public static Object[] d() {
    return new Object[0];
  }

  public static Field c(long id, long key) {
    return ReflectionHelper.field(id, key);
  }

  public static Method d(long id, long key) {
    return ReflectionHelper.method(id, key);
  }
}
