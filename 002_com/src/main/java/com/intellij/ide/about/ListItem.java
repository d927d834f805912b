package com.intellij.ide.about;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** One action button of the start card: running it performs the action it is given. */
public class ListItem {
  private final Supplier<? extends CompletionStage<?>> action;

  public ListItem(Supplier<? extends CompletionStage<?>> action) {
    this.action = action;
  }

  public CompletionStage<?> execute() {
    return action.get();
  }
}
