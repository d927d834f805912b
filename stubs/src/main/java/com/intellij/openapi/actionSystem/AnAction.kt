// Stand-in for the host platform's actions: an action with its template presentation, the event it
// is performed with (data context, presentation, place, input event), and how it is shown.
package com.intellij.openapi.actionSystem

import java.awt.event.InputEvent

abstract class AnAction(text: String? = null) {
  val templatePresentation: Presentation = Presentation(text)

  abstract fun actionPerformed(e: AnActionEvent)

  open fun update(e: AnActionEvent) {
  }

  /** The thread [update] is called on. */
  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT
}

enum class ActionUiKind { TOOLBAR }

interface DataContext {
  fun getData(dataId: String): Any?
}

class AnActionEvent(
  val dataContext: DataContext,
  val presentation: Presentation,
  val place: String,
  val uiKind: ActionUiKind,
  val inputEvent: InputEvent?,
  val actionManager: ActionManager,
) {
  companion object {
    @JvmStatic
    fun createEvent(dataContext: DataContext, presentation: Presentation, place: String, uiKind: ActionUiKind,
                    event: InputEvent?): AnActionEvent =
      AnActionEvent(dataContext, presentation, place, uiKind, event, ActionManager.getInstance())
  }
}

abstract class ActionManager {
  companion object {
    @JvmStatic
    fun getInstance(): ActionManager = com.intellij.openapi.actionSystem.ex.ActionManagerEx.instance
  }
}
