package com.intellij.account.data;

/** The terms result of a component (members reached by id only). */
public interface AiTermsResult {
}
