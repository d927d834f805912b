// Stand-in for the host platform's merging update queue: updates queued within the merging time span
// run once, together, on the Swing thread; an update may eat (replace) earlier ones.
package com.intellij.util.ui.update

import javax.swing.JComponent
import javax.swing.SwingUtilities
import javax.swing.Timer

abstract class Update(val identity: Any) : Runnable {
  open fun canEat(update: Update): Boolean = false
}

class MergingUpdateQueue(val name: String, mergingTimeSpan: Int, private val isActive: Boolean, modalityStateComponent: JComponent?) {
  private val pending = ArrayList<Update>()
  private val timer = Timer(mergingTimeSpan) { flush() }.apply { isRepeats = false }

  fun setMergingTimeSpan(timeSpan: Int) {
    timer.initialDelay = timeSpan
  }

  fun queue(update: Update) {
    synchronized(pending) {
      if (pending.any { it.canEat(update) }) return
      pending.removeAll { update.canEat(it) }
      pending.add(update)
    }
    if (isActive) SwingUtilities.invokeLater { timer.restart() }
  }

  private fun flush() {
    val toRun = synchronized(pending) { pending.toList().also { pending.clear() } }
    toRun.forEach { it.run() }
  }

  companion object {
    @JvmField
    val ANY_COMPONENT: JComponent? = null
  }
}
