// Stand-in for the platform's rd bridge: runs a coroutine off the Swing thread for as long as a lifetime lives.
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] on a background thread; it is cancelled when this lifetime ends. */
fun Lifetime.launchBackground(block: suspend CoroutineScope.() -> Unit): Job {
  val job = CoroutineScope(Dispatchers.Default).launch(block = block)
  onTermination { job.cancel() }
  return job
}
