package com.intellij.ide.consent;

/** The component an agreement step is shown for. */
public interface ModalityContext extends ActionComponent {
}
