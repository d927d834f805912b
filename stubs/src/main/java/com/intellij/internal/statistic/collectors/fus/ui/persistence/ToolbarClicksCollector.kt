// Stand-in for the host platform's toolbar click statistics: counts clicks per action class and place.
package com.intellij.internal.statistic.collectors.fus.ui.persistence

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DataContext
import java.awt.event.InputEvent
import java.util.concurrent.ConcurrentHashMap

object ToolbarClicksCollector {
  val clicks: MutableMap<Pair<String, String>, Int> = ConcurrentHashMap()

  @JvmStatic
  fun record(action: AnAction, place: String, inputEvent: InputEvent, dataContext: DataContext) {
    clicks.merge(action.javaClass.name to place, 1, Int::plus)
  }
}
