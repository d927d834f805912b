// Stand-in for the host platform's collection helpers.
package com.intellij.util.containers;

import com.intellij.openapi.util.Condition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public final class ContainerUtil {
  private ContainerUtil() {
  }

  public static <T> T find(Collection<? extends T> collection, Condition<? super T> condition) {
    for (T item : collection) {
      if (condition.value(item)) {
        return item;
      }
    }
    return null;
  }

  public static <T> boolean exists(Collection<? extends T> collection, Condition<? super T> condition) {
    for (T item : collection) {
      if (condition.value(item)) {
        return true;
      }
    }
    return false;
  }

  public static <T> List<T> filter(T[] array, Condition<? super T> condition) {
    List<T> result = new ArrayList<>();
    for (T item : array) {
      if (condition.value(item)) {
        result.add(item);
      }
    }
    return Collections.unmodifiableList(result);
  }

  public static <T, V> List<V> map(Collection<? extends T> collection, Function<? super T, ? extends V> mapping) {
    List<V> result = new ArrayList<>(collection.size());
    for (T item : collection) {
      result.add(mapping.apply(item));
    }
    return result;
  }

  public static <T> List<T> emptyList() {
    return Collections.emptyList();
  }
}
