package com.intellij.common.response;

/** A payload a remote request yields. */
public interface Payload {
}
