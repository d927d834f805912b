package com.intellij.ide.about;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** The model of the configuration card: its main button performs the action it is given. */
public class Configurable2 extends CardState {
  private final Supplier<? extends CompletionStage<?>> action;

  public Configurable2(Supplier<? extends CompletionStage<?>> action) {
    this.action = action;
  }

  public CompletionStage<?> performAction() {
    return action.get();
  }
}
