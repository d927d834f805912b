package com.intellij.ide.license.result;

/** A response the survey flow records (members reached reflectively). */
public interface ResponseRecord {
}
