// Stand-in for the host platform's marker text shown beside a page in the Settings tree.
package com.intellij.openapi.options.newEditor;

public interface ConfigurableMarkerProvider {
  String getMarkerText();

  void setMarkerText(String text);
}
