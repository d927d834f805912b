// Stand-in for the host platform's action toolbar implementation: a row with one component per action
// (the action's own component for a CustomComponentAction, else a button that performs it).
package com.intellij.openapi.actionSystem.impl

import com.intellij.ide.DataManager
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.ex.CustomComponentAction
import java.awt.FlowLayout
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.SwingUtilities

class ActionToolbarImpl(private val place: String, private val actions: List<AnAction>) : JPanel(FlowLayout(FlowLayout.LEFT, 0, 0)), ActionToolbar {
  private val presentations = actions.map { it.templatePresentation.clone() }

  init {
    actions.forEachIndexed { i, action ->
      val presentation = presentations[i]
      // A button here takes its text once and ignores later presentation changes, and a click
      // performs the action without updating it or checking its enabled state, unlike the
      // platform's toolbar buttons.
      add((action as? CustomComponentAction)?.createCustomComponent(presentation, place) ?: JButton(presentation.text).apply {
        addActionListener { e ->
          action.actionPerformed(AnActionEvent.createEvent(DataManager.getInstance().getDataContext(this), presentation, place,
                                                           ActionUiKind.TOOLBAR, null))
        }
      })
    }
  }

  override fun getComponent(): JComponent = this

  override fun updateActionsAsync() = SwingUtilities.invokeLater {
    actions.forEachIndexed { i, action ->
      action.update(AnActionEvent.createEvent(DataManager.getInstance().getDataContext(this), presentations[i], place,
                                              ActionUiKind.TOOLBAR, null))
    }
  }
}
