// Stand-in for the host platform's A/B experiment options: an option is on when its registry key
// "experiment.<option>" is set (default: off).
package com.intellij.platform.experiment.ab.impl;

import com.intellij.openapi.util.registry.Registry;

public enum ABExperimentOption {
  SHOW_TRIAL_SURVEY;

  public boolean isEnabled() {
    return Registry.is("experiment." + name(), false);
  }
}
