package com.intellij.ide.about;

/** The state of the task of a wizard step (members reached reflectively). */
public interface TaskState {
}
