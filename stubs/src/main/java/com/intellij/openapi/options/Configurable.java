// Stand-in for the host platform's settings page API: a page the Settings dialog shows (its component,
// modified state, apply/reset, disposal) and the optional facets the dialog asks pages for.
package com.intellij.openapi.options;

import java.awt.Component;
import javax.swing.JComponent;

public interface Configurable {
  String getDisplayName();

  JComponent createComponent();

  boolean isModified();

  void apply();

  default void reset() {
  }

  default void disposeUIResources() {
  }

  /** A page with child pages of its own. */
  interface Composite {
    Configurable[] getConfigurables();
  }

  /** A page that scrolls by itself. */
  interface NoScroll {
  }

  /** A page without the dialog's margin. */
  interface NoMargin {
  }

  /** A page that says whether it stands for a configurable of a class. */
  interface ClassCastChecker {
    <T> boolean tryToCast(Class<T> type);
  }

  /** A page that is app-level or project-level depending on its state. */
  interface VariableProjectAppLevel {
    boolean isProjectLevel();
  }

  /** The dialog's banner above a page. */
  interface TopComponentController {
    void setLeftComponent(Component component);

    void showProgress(boolean start);

    void showProject(boolean hasProject);
  }

  /** A page with a component of its own in the dialog's banner. */
  interface TopComponentProvider {
    default boolean isAvailable() {
      return true;
    }

    Component getCenterComponent(TopComponentController controller);
  }
}
