// Stand-in for the host platform's logger (com.intellij.openapi.diagnostic.Logger): logs through java.util.logging.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public final class Logger {
  private final java.util.logging.Logger delegate;

  private Logger(String category) {
    delegate = java.util.logging.Logger.getLogger(category);
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public static Logger getInstance(Class<?> type) {
    return new Logger(type.getName());
  }

  public void info(String message) {
    delegate.info(message);
  }

  public void debug(Throwable t) {
    delegate.log(Level.FINE, String.valueOf(t), t);
  }
}
