package com.intellij.ide.about;

import org.jetbrains.annotations.Nls;

/** A plain footer action with a displayed text. */
public class Entity extends RunnableAction {
  public Entity(Runnable action, @Nls String text) {
    super(action, text);
  }
}
