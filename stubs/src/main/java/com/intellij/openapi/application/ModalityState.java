// Stand-in for the host platform's ModalityState: this stand-in tracks no modal dialogs, so the current
// state is the non-modal one, which accepts every request.
package com.intellij.openapi.application;

public final class ModalityState {
  private static final ModalityState NON_MODAL = new ModalityState();

  private ModalityState() {
  }

  public static ModalityState nonModal() {
    return NON_MODAL;
  }

  public static ModalityState current() {
    return NON_MODAL;
  }

  public boolean accepts(ModalityState requested) {
    return this == NON_MODAL || this == requested;
  }
}
