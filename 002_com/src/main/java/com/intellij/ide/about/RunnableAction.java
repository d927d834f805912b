package com.intellij.ide.about;

import java.util.concurrent.CompletableFuture;

/** A footer action that runs a plain task and is done. */
public class RunnableAction extends SurveyAction {
  public RunnableAction(Runnable action, String text) {
    super(() -> {
      action.run();
      return CompletableFuture.completedFuture(null);
    }, text, null);
  }
}
