package com.intellij.ide.consent;

/** The settings page a terms source is shown on, reached by id only. */
public interface PluginPage {
}
