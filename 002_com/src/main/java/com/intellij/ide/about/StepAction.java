package com.intellij.ide.about;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** A footer action that moves the wizard on by the step it runs. */
public class StepAction extends SurveyAction {
  public StepAction(Supplier<CompletionStage<Void>> action, String text, String description) {
    super(action, text, description);
  }
}
