package com.jetbrains.plugin.descriptor;

import java.lang.reflect.Method;

/** One bean property found by the reflector: its name, type and accessors. */
final class BeanProperty {
  private final String name;
  private final Method getter;

  BeanProperty(long key, String name, Class<?> type, Method getter, Method setter) {
    this.name = name;
    this.getter = getter;
  }

  String getName(long key) {
    return name;
  }

  Method getGetter(long key) {
    return getter;
  }
}
