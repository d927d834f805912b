package com.intellij.ide.about;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/** A footer action of the survey wizard: an action button with its text and description. */
public class SurveyAction extends ListItem {
  private final String text;
  private final String description;

  public SurveyAction(Supplier<? extends CompletionStage<?>> action, String text, String description) {
    super(action);
    this.text = text;
    this.description = description;
  }
}
