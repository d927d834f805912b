package com.intellij.ide.entitlement;

/** The plugin an entitlement listing describes, reached by id only. */
public interface PluginInfo {
}
