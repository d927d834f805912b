// Stand-in for the host platform's plugin descriptor: what a plugin.xml declares (its id, whether the plugin is
// on, its product code, its content modules).
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;
import java.util.List;
import java.util.Map;

public interface IdeaPluginDescriptor {
  /** The plugin's id, for descriptors that declare one. */
  default PluginId getPluginId() {
    throw new UnsupportedOperationException("this descriptor declares no plugin id");
  }

  boolean isEnabled();

  String getProductCode();

  /** The plugin's content modules: module name to its extensions (extension point name to implementation classes). */
  Map<String, Map<String, List<String>>> getContentModules();
}
