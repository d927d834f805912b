// Stand-in for the host platform's Disposer: creates disposables and disposes them once.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Disposer {
  private static final Set<Disposable> disposed = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

  private Disposer() {
  }

  public static Disposable newDisposable() {
    return () -> { };
  }

  private static final Map<Disposable, List<Disposable>> children = Collections.synchronizedMap(new WeakHashMap<>());

  /** Disposes [child] when [parent] is disposed (at once if it has been). */
  public static void register(Disposable parent, Disposable child) {
    if (disposed.contains(parent)) {
      dispose(child);
      return;
    }
    children.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
  }

  public static void dispose(Disposable disposable) {
    if (disposed.add(disposable)) {
      List<Disposable> registered = children.remove(disposable);
      if (registered != null) {
        for (int i = registered.size() - 1; i >= 0; i--) {
          dispose(registered.get(i));
        }
      }
      disposable.dispose();
    }
  }
}
