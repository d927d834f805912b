/*
 * Verifies that PopupDetachCloser, used as a component listener, cancels its popup whenever the
 * owner is moved or resized. It stops doing so while the global detached flag set through
 * setDetached is on. The popup counts its cancels so that each event's effect can be checked.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.ui.popup.JBPopup
import com.jetbrains.thinclient.unattendedHost.controlCenter.parts.setDetached
import java.awt.Component
import java.awt.event.ComponentEvent
import javax.swing.JPanel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PopupDetachCloserTest {
  private class CountingPopup : JBPopup {
    var cancels = 0
    /**
     * The popup counts as visible until its first cancel.
     */
    override val isVisible get() = cancels == 0
    override fun showUnderneathOf(component: Component) {}
    override fun cancel() {
      cancels++
    }
  }

  /**
   * dispatchEvent delivers the event to the registered listeners on the calling thread, so the
   * counts can be checked right after.
   */
  private fun JPanel.fire(id: Int) = dispatchEvent(ComponentEvent(this, id))

  @Test
  fun `an attached popup closes when its owner moves or is resized, a detached one stays`() {
    val owner = JPanel()
    val popup = CountingPopup()
    owner.addComponentListener(PopupDetachCloser(popup))

    owner.fire(ComponentEvent.COMPONENT_MOVED)
    owner.fire(ComponentEvent.COMPONENT_RESIZED)
    // One cancel per event, so two events give 2.
    assertEquals(2, popup.cancels)

    setDetached(true)
    try {
      owner.fire(ComponentEvent.COMPONENT_MOVED)
      owner.fire(ComponentEvent.COMPONENT_RESIZED)
      // Still 2: while detached, neither event cancels the popup.
      assertEquals(2, popup.cancels)
    }
    finally {
      // The detached flag is global, so it is cleared for other tests.
      setDetached(false)
    }
  }
}
