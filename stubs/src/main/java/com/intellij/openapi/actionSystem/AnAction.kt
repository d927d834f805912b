// Stand-in for the host platform's actions: an action with its template presentation, the event it
// is performed with (data context, presentation, place, input event), and how it is shown.
package com.intellij.openapi.actionSystem

import java.awt.event.ActionEvent
import java.awt.event.InputEvent
import javax.swing.AbstractAction
import javax.swing.JComponent

abstract class AnAction(text: String? = null) {
  val templatePresentation: Presentation = Presentation(text)

  abstract fun actionPerformed(e: AnActionEvent)

  open fun update(e: AnActionEvent) {
  }

  /** The thread [update] is called on. */
  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

  /** Performs this action (when its update leaves it enabled) on the shortcuts of [shortcutSet] typed in [component]. */
  fun registerCustomShortcutSet(shortcutSet: ShortcutSet, component: JComponent) {
    for (keyStroke in shortcutSet.keyStrokes) {
      val key = "$this:$keyStroke"
      component.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, key)
      component.actionMap.put(key, object : AbstractAction() {
        override fun actionPerformed(event: ActionEvent) {
          val e = AnActionEvent.createEvent({ null }, templatePresentation.clone(), ActionPlaces.KEYBOARD_SHORTCUT, ActionUiKind.NONE, null)
          update(e)
          if (e.presentation.isEnabled) actionPerformed(e)
        }
      })
    }
  }
}

enum class ActionUiKind { TOOLBAR, NONE }

object ActionPlaces {
  const val KEYBOARD_SHORTCUT = "keyboard shortcut"
}

/** The key strokes that perform an action. */
class ShortcutSet(vararg val keyStrokes: javax.swing.KeyStroke)

object CommonShortcuts {
  @JvmField val ESCAPE = ShortcutSet(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0))
  @JvmField val ENTER = ShortcutSet(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0))
}

/** A group of actions, shown as a popup menu. */
open class ActionGroup(val children: List<AnAction> = emptyList())

fun interface DataContext {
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
