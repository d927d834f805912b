package com.intellij.ide.about;

/** The model of the settings page: its confirm button has the terms' accepted state checked again. */
public interface AiTermsListener {
  void checkTermsAccepted();
}
