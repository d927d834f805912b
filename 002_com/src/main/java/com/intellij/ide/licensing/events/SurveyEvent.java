package com.intellij.ide.licensing.events;

/** An event of the survey prompt (members reached reflectively). */
public interface SurveyEvent {
}
