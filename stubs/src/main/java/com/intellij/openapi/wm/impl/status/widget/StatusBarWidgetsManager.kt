// Stand-in for the host platform's status bar widgets manager (a project service). The real one
// rebuilds the widget of a factory on the status bar; there are no widgets to draw here, so it keeps
// the factories whose widgets were asked to update, in order.
package com.intellij.openapi.wm.impl.status.widget

import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidgetFactory
import java.util.concurrent.CopyOnWriteArrayList

class StatusBarWidgetsManager(val project: Project) {
  val updatedWidgets: MutableList<Class<out StatusBarWidgetFactory>> = CopyOnWriteArrayList()

  fun updateWidget(factoryExtension: Class<out StatusBarWidgetFactory>) {
    updatedWidgets.add(factoryExtension)
  }
}
