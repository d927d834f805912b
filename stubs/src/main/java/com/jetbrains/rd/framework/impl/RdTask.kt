// Stand-in for the rd framework's task: the pending or finished result of one call.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult

open class RdTask<T> {
  private var result: RdTaskResult<T>? = null
  private val handlers = ArrayList<(RdTaskResult<T>) -> Unit>()

  /** Finishes the task with [value]; a task that has finished keeps its first result. */
  fun set(value: RdTaskResult<T>) {
    val toCall = synchronized(this) {
      if (result != null) return
      result = value
      handlers.toList().also { handlers.clear() }
    }
    toCall.forEach { it(value) }
  }

  /** Calls [handler] once with the result, at once if the task has finished. */
  fun adviseResult(handler: (RdTaskResult<T>) -> Unit) {
    val done = synchronized(this) { result ?: run { handlers.add(handler); return } }
    handler(done)
  }

  companion object {
    fun <T> fromResult(value: T): RdTask<T> = RdTask<T>().apply { set(RdTaskResult.Success(value)) }
  }
}
