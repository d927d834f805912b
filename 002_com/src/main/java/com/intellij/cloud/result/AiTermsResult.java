package com.intellij.cloud.result;

/** What a terms check yields, as the survey prompt controller sees it. */
public interface AiTermsResult extends com.intellij.account.AiTermsResult {
}
