// Stand-in for the host platform's trial-survey experiment switch: the same option as
// ABExperimentOption.SHOW_TRIAL_SURVEY.
package com.intellij.platform.experiment.ab.temporary;

import com.intellij.platform.experiment.ab.impl.ABExperimentOption;

public final class ShowTrialSurveyOption {
  private ShowTrialSurveyOption() {
  }

  public static boolean isTrialSurveyEnabled() {
    return ABExperimentOption.SHOW_TRIAL_SURVEY.isEnabled();
  }
}
