package com.intellij.ide.consent.core;

import com.intellij.ide.license.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective call helper of RemoteRequestService under another name: argument packing does its
 * plain work; lookups by id need the table that is not in this build and fail.
 */
public final class MemberLookup {
  private MemberLookup() {
  }

  public static Object[] args(Object... arguments) {
    return arguments;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }

  public static Field field(long id, long key) {
    return ReflectionHelper.field(id, key);
  }

  public static Method method(long id, long key) {
    return ReflectionHelper.method(id, key);
  }
}
