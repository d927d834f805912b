package com.intellij.ide.consent;

/** A licence or terms asset that could not be found (its details are reached reflectively). */
public class AssetNotFoundException extends Exception {
}
