package com.intellij.ide.entitlement;

/** An entitlement entry: a component with the handler that grants it and its two states. */
public final class Action2 {
  private final ActionComponent component;
  private final HandlerBase handler;
  private final boolean listed;
  private final boolean enabled;

  public Action2(ActionComponent component, HandlerBase handler, long key, boolean listed, boolean enabled) {
    this.component = component;
    this.handler = handler;
    this.listed = listed;
    this.enabled = enabled;
  }
}
