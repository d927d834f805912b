// Stand-in for the host platform's popup handler: a context menu of an action group on a component.
package com.intellij.ui

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnActionEvent
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JMenuItem
import javax.swing.JPopupMenu

object PopupHandler {
  @JvmStatic
  fun installPopupMenu(component: JComponent, group: ActionGroup, place: String) {
    component.addMouseListener(object : MouseAdapter() {
      override fun mousePressed(e: MouseEvent) = show(e)
      override fun mouseReleased(e: MouseEvent) = show(e)

      private fun show(e: MouseEvent) {
        if (!e.isPopupTrigger) return
        val menu = JPopupMenu()
        // Each child becomes one flat item, even one that its update hides; the platform's menu
        // drops hidden actions and expands nested groups.
        for (action in group.children) {
          val event = AnActionEvent.createEvent({ null }, action.templatePresentation.clone(), place, ActionUiKind.NONE, e)
          action.update(event)
          menu.add(JMenuItem(event.presentation.text).apply {
            isEnabled = event.presentation.isEnabled
            addActionListener { action.actionPerformed(event) }
          })
        }
        menu.show(component, e.x, e.y)
      }
    })
  }
}
