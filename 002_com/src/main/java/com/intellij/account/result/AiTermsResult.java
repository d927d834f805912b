package com.intellij.account.result;

/** A licence status ErrorDialogHandler turns into detail lines (members reached by id only). */
public interface AiTermsResult {
}
