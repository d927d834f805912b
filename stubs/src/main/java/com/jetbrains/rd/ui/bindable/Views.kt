// Stand-in for the remote-dev platform's views of backend controls: a Swing panel for a control,
// emptied when its lifetime ends (the stand-in control describes no children).
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel

fun BeControl.getView(lifetime: Lifetime): JComponent {
  val view = JPanel(BorderLayout())
  lifetime.onTermination { view.removeAll() }
  return view
}
