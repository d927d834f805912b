package com.intellij.ide.about;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** The step footer action under the name the survey prompt controller uses. */
public class StepItem extends StepAction {
  public StepItem(Supplier<CompletionStage<Void>> action, String text, String description) {
    super(action, text, description);
  }
}
