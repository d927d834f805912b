// Stand-in for the host platform's PluginId: the id of a plugin.
package com.intellij.openapi.extensions;

public final class PluginId {
}
