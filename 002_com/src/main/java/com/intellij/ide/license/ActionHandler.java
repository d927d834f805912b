package com.intellij.ide.license;

/** A licence asset handed over by an action: the handler's text is what is stored. */
public interface ActionHandler {
  String getActionHandler(long key);
}
