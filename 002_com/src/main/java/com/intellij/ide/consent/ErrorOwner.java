package com.intellij.ide.consent;

/** The delegate ErrorDialogHandler asks for links and texts (members reached by id only). */
public interface ErrorOwner extends AiTermsItem {
}
