// Stand-in for the protocol framework's call helper: start a call and act on its successful result.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.IRdCall
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler

/** Starts the call with [request] and calls [onSuccess] with its result, on the thread that delivers it, if it succeeds. */
fun <TReq, TRes> IRdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  val immediate = object : IScheduler {
    override fun queue(action: () -> Unit) = action()
  }
  startAndAdviseOn(LifetimeDefinition(), immediate, request) { if (it is RdTaskResult.Success) onSuccess(it.value) }
}
