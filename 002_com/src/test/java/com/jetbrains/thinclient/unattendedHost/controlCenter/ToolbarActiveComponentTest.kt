/*
 * Checks that ToolbarActiveComponent hands back the very toolbar it wraps as its component, after
 * making it non-opaque and giving it a border with zero insets. The toolbar starts out opaque with
 * a 4-pixel empty border, so both changes show up in the assertions.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.impl.ActionToolbarImpl
import java.awt.Insets
import javax.swing.BorderFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class ToolbarActiveComponentTest {
  @Test
  fun `the popup title shows the toolbar itself, transparent and without border`() {
    val action = object : AnAction("Detach") {
      override fun actionPerformed(e: AnActionEvent) {}
    }
    val toolbar = ActionToolbarImpl("popup", listOf(action))
    toolbar.isOpaque = true
    toolbar.border = BorderFactory.createEmptyBorder(4, 4, 4, 4)

    // The wrapper changes the toolbar object itself rather than building a new component, as
    // assertSame confirms.
    val titleComponent = ToolbarActiveComponent(toolbar).component

    assertSame(toolbar, titleComponent)
    assertFalse(titleComponent.isOpaque)
    assertEquals(Insets(0, 0, 0, 0), titleComponent.border.getBorderInsets(titleComponent))
  }
}
