package com.intellij.ide.licensing.tasks;

/** The status of the task of a wizard step (members reached reflectively). */
public interface TaskStatus {
}
