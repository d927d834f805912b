package com.intellij.ide.J.D;

import com.intellij.openapi.application.Application;

/** Work that {@link cT} runs once the application is ready. */
@FunctionalInterface
public interface c8 {
  void c(Application application);
}
