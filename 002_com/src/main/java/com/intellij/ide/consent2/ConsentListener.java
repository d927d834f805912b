package com.intellij.ide.consent2;

/** A listener of consent actions and the consent panel model (members reached by id only). */
public interface ConsentListener {
}
