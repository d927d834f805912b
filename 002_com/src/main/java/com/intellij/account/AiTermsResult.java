package com.intellij.account;

/** What a licence or terms check yields: a licence asset, a server descriptor or a handler. */
public interface AiTermsResult {
}
