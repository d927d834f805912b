package com.intellij.ide.license;

/** The licence server's list of licence assets (its members are reached reflectively). */
public interface AssetResponse {
}
