// Stand-in for the host platform's plugin descriptor: a loaded plugin, named by its id.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();
}
