package com.intellij.ide.consent2;

/** Shows a declined consent (members reached by id only). */
public interface ConsentPresenter {
}
