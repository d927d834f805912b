package com.intellij.ide.consent;

/** The source of components, terms and names the consent checks read (members reached by id only). */
public interface AiTermsSource {
}
