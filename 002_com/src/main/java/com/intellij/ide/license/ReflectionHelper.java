package com.intellij.ide.license;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Runtime of the reflective call scheme the obfuscated classes use: fields and methods are looked up
 * by numeric id in a table that is not in this build, so every lookup fails plainly; packing call
 * arguments needs no table and does its plain work.
 */
public final class ReflectionHelper {
  private ReflectionHelper() {
  }

  public static Object[] args(Object... arguments) {
    return arguments;
  }

  public static Object[] argsOf(Object... arguments) {
    return arguments;
  }

  public static Object[] arguments(Object... arguments) {
    return arguments;
  }

  public static Object[] buildArguments(Object... arguments) {
    return arguments;
  }

  public static Object[] pack(Object... arguments) {
    return arguments;
  }

  public static Object[] packArguments(Object... arguments) {
    return arguments;
  }

  public static Object[] noArgs() {
    return new Object[0];
  }

  public static Object[] emptyArgs() {
    return new Object[0];
  }

  public static Object[] emptyArguments() {
    return new Object[0];
  }

  public static Field field(long id, long key) {
    throw missingTable(id);
  }

  public static Field findField(long id, long key) {
    throw missingTable(id);
  }

  public static Field getField(long id, long key) {
    throw missingTable(id);
  }

  public static Field fieldFor(long id, long key) {
    throw missingTable(id);
  }

  public static Method method(long id, long key) {
    throw missingTable(id);
  }

  public static Method findMethod(long id, long key) {
    throw missingTable(id);
  }

  public static Method getMethod(long id, long key) {
    throw missingTable(id);
  }

  public static Method resolveMethod(long id, long key) {
    throw missingTable(id);
  }

  public static Method methodFor(long id, long key) {
    throw missingTable(id);
  }

  public static IllegalStateException missingTable(long id) {
    return new IllegalStateException("member " + id + ": the reflective id table is not in this build");
  }
}
