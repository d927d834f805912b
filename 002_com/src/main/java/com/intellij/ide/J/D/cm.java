package com.intellij.ide.J.D;

import com.intellij.ide.AppLifecycleListener;

/** An application life-cycle listener that holds the work {@link cT} runs on the application's start. */
public class cm implements AppLifecycleListener {
  final Runnable runnable;

  public cm(Runnable runnable) {
    this.runnable = runnable;
  }
}
