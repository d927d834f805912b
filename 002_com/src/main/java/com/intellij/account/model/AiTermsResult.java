package com.intellij.account.model;

/** What a terms check yields, as the step models see it. */
public interface AiTermsResult extends com.intellij.account.AiTermsResult {
}
