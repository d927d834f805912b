// Stand-in for the host platform's help tooltip: a description shown as the component's tooltip.
package com.intellij.ide

import java.awt.Component
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.ToolTipManager

class HelpTooltip {
  private var description: String? = null

  fun setDescription(description: String?): HelpTooltip = apply { this.description = description }

  /**
   * Sets the plain Swing tooltip text here, unlike the platform, which shows its own help popup.
   */
  fun installOn(component: JComponent) {
    component.toolTipText = description
  }

  companion object {
    @JvmStatic
    fun dispose(component: Component) {
      (component as? JComponent)?.toolTipText = null
    }

    @JvmStatic
    fun hide(component: Component) {
      ToolTipManager.sharedInstance().mouseExited(MouseEvent(component, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0, 0, 0, 0, false))
    }
  }
}
