package com.intellij.ide.about;

import java.util.concurrent.CompletionStage;

/** What the wizard's footer actions and steps ask of the survey flow controller. */
public interface SurveyFlowListener {
  CompletionStage<Void> startSurvey();

  void dismissOptionalPrompt();

  void showEarlyPrompt();

  void completeSurvey();

  void showRecommendation(int keyHigh, int keyMid, short keyLow);

  void resetPrompts();

  void processPending(long key);

  void showEmptyCard(int keyHigh, int keyMid, short keyLow);
}
