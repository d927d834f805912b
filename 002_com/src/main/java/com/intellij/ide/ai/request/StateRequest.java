package com.intellij.ide.ai.request;

/** A request to change the state of a step model (members reached reflectively). */
public interface StateRequest {
}
