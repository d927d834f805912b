package com.intellij.ide.consent.core;

import com.intellij.common.response.Payload;

/** A payload with attributes (read by id only). */
public interface DetailedPayload extends Payload {
}
