package com.intellij.account.terms;

/** What a licence or terms check yields, as the listing and message models see it. */
public interface AiTermsResult extends com.intellij.account.result.AiTermsResult {
}
