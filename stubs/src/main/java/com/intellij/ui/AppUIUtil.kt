// Stand-in for the host platform's application UI helpers.
package com.intellij.ui

import com.intellij.ide.ui.UISettings
import com.intellij.util.ui.UIUtil

object AppUIUtil {
  /** The fractional metrics hint of the IDE's text (as in the editor here). */
  @JvmStatic
  fun getAdjustedFractionalMetricsValue(): Any = UISettings.editorFractionalMetricsHint

  @JvmStatic
  fun invokeOnEdt(runnable: Runnable) = UIUtil.invokeLaterIfNeeded(runnable)
}
