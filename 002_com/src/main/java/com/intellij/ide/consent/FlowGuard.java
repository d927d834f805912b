package com.intellij.ide.consent;

/** Flow guard of RemoteRequestService: the normal path is taken while the state is {@code null}. */
public final class FlowGuard {
  private FlowGuard() {
  }

  public static String[] state() {
    return null;
  }
}
