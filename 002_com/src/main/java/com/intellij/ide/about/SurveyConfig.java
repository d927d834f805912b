package com.intellij.ide.about;

/** The settings of the trial survey flow (members reached reflectively). */
public interface SurveyConfig {
}
