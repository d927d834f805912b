package com.intellij.ide.J.J;

import com.intellij.ide.J.D.c8;
import com.intellij.openapi.application.ApplicationManager;

import java.util.concurrent.Future;

/** Runs a callback of {@link cy#runLater} on the Swing thread with the application, unless its future was cancelled. */
public class cX implements Runnable {
  private final Future future;
  private final c8 callback;

  public cX(Future future, c8 callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    if (!future.isCancelled()) {
      callback.c(ApplicationManager.getApplication());
    }
  }
}
