// Stand-in for the host platform's settable promise (see Promise).
package org.jetbrains.concurrency;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Unlike the platform's AsyncPromise, this stub offers no cancel, state or blocking get; only
 * handlers see the outcome.
 */
public class AsyncPromise<T> implements Promise<T> {
  private final List<Runnable> waiting = new ArrayList<>();
  private boolean done;
  private T result;
  private Throwable error;

  public void setResult(T value) {
    finish(value, null);
  }

  public void setError(Throwable value) {
    finish(null, value);
  }

  private void finish(T value, Throwable failure) {
    List<Runnable> toRun;
    synchronized (this) {
      if (done) return;
      done = true;
      result = value;
      error = failure;
      toRun = new ArrayList<>(waiting);
      waiting.clear();
    }
    toRun.forEach(Runnable::run);
  }

  private Promise<T> whenDone(Runnable runnable) {
    synchronized (this) {
      if (!done) {
        waiting.add(runnable);
        return this;
      }
    }
    runnable.run();
    return this;
  }

  @Override
  public Promise<T> onSuccess(Consumer<? super T> handler) {
    return whenDone(() -> { if (error == null) handler.accept(result); });
  }

  @Override
  public Promise<T> onError(Consumer<? super Throwable> handler) {
    return whenDone(() -> { if (error != null) handler.accept(error); });
  }
}
