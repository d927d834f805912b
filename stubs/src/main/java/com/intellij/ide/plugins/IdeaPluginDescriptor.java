// Stand-in for the host platform's plugin descriptor: whether the plugin is on, and its product code.
package com.intellij.ide.plugins;

public interface IdeaPluginDescriptor {
  boolean isEnabled();

  String getProductCode();
}
