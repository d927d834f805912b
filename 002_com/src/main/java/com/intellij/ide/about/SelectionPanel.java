package com.intellij.ide.about;

import java.util.concurrent.CompletionStage;

/** What the wizard's footer actions ask of the survey prompt controller. */
public interface SelectionPanel {
  CompletionStage<Void> showSurvey();

  CompletionStage<Void> showConsent();

  CompletionStage<Void> prepareSurvey();

  void openSurveyUrl(int keyHigh, int keyMid, short keyLow);
}
