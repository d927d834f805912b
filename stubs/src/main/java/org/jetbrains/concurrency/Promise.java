// Stand-in for the host platform's promise: a result that arrives later (or an error), told to the
// handlers added before or after it arrives.
package org.jetbrains.concurrency;

import java.util.function.Consumer;

public interface Promise<T> {
  Promise<T> onSuccess(Consumer<? super T> handler);

  Promise<T> onError(Consumer<? super Throwable> handler);
}
