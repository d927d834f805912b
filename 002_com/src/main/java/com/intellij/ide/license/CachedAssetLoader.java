package com.intellij.ide.license;

/** A handler that loads the consent card's content from cached assets (its members are reached reflectively). */
public interface CachedAssetLoader extends com.intellij.ide.consent.HandlerBase {
}
