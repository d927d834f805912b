package com.intellij.ide.consent2;

import com.intellij.ide.license.ConsentResult;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/** Completes the future of a consent dialog with its result. */
final class FutureCallback implements Consumer<ConsentResult> {
  private final CompletableFuture<ConsentResult> future;

  FutureCallback(long key, CompletableFuture<ConsentResult> future) {
    this.future = future;
  }

  @Override
  public void accept(ConsentResult result) {
    future.complete(result);
  }
}
