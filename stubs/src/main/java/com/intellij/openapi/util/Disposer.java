// Stand-in for the host platform's Disposer: creates disposables and disposes them once, a tree of
// disposables: disposing one disposes the children registered under it first.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class Disposer {
  private static final Set<Disposable> disposed = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

  private static final IdentityHashMap<Disposable, List<Disposable>> children = new IdentityHashMap<>();

  private Disposer() {
  }

  /** A new disposable of its own (a new object each time, so that each is disposed once). */
  public static Disposable newDisposable() {
    return new Disposable() {
      @Override
      public void dispose() {
      }
    };
  }

  public static void register(Disposable parent, Disposable child) {
    synchronized (children) {
      children.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
    }
  }

  public static void dispose(Disposable disposable) {
    List<Disposable> own;
    synchronized (children) {
      own = children.remove(disposable);
    }
    if (own != null) {
      for (int i = own.size() - 1; i >= 0; i--) {
        dispose(own.get(i));
      }
    }
    if (disposed.add(disposable)) {
      disposable.dispose();
    }
  }
}
