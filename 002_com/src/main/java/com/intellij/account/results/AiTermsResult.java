package com.intellij.account.results;

/** What a terms check yields, as the licence notice step sees it. */
public interface AiTermsResult extends com.intellij.account.AiTermsResult {
}
