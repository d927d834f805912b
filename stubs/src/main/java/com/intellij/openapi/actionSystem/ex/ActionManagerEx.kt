// Stand-in for the host platform's action manager: performs an action (unless its presentation is
// disabled) and says whether it was performed; custom toolbar components of actions.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import javax.swing.JComponent

open class ActionManagerEx : ActionManager() {
  fun performWithActionCallbacks(action: AnAction, event: AnActionEvent, runnable: Runnable): AnActionResult {
    if (!event.presentation.isEnabled) return AnActionResult.IGNORED
    runnable.run()
    return AnActionResult.PERFORMED
  }

  companion object {
    internal val instance = ActionManagerEx()
  }
}

class AnActionResult private constructor(val isPerformed: Boolean) {
  companion object {
    val PERFORMED = AnActionResult(true)
    val IGNORED = AnActionResult(false)
  }
}

interface CustomComponentAction {
  fun createCustomComponent(presentation: Presentation, place: String): JComponent
}
