// Stand-in for the rd framework's calls: a call is answered by the handler set on its endpoint, on the
// handler's scheduler, and its result is delivered on the caller's scheduler while the caller's lifetime
// lives. Both ends live in this process.
package com.jetbrains.rd.framework

import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

sealed class RdTaskResult<out T> {
  class Success<out T>(val value: T) : RdTaskResult<T>()
  class Cancelled<out T> : RdTaskResult<T>()
  class Fault<out T>(val error: Throwable) : RdTaskResult<T>()
}

interface IRdEndpoint<TReq, TRes> {
  fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler?, handler: (Lifetime, TReq) -> RdTask<TRes>)
}

interface IRdCall<TReq, TRes> {
  fun startAndAdviseOn(lifetime: Lifetime, scheduler: IScheduler, request: TReq, onResult: (RdTaskResult<TRes>) -> Unit)

  /** Starts the call and suspends until its result; a cancelled call cancels the caller, a fault is thrown. */
  suspend fun startSuspending(request: TReq): TRes = suspendCancellableCoroutine { continuation ->
    val lifetime = LifetimeDefinition()
    continuation.invokeOnCancellation { lifetime.terminate() }
    startAndAdviseOn(lifetime, object : IScheduler {
      override fun queue(action: () -> Unit) = action()
    }, request) { result ->
      when (result) {
        is RdTaskResult.Success -> continuation.resume(result.value)
        is RdTaskResult.Cancelled -> continuation.cancel()
        is RdTaskResult.Fault -> continuation.resumeWithException(result.error)
      }
      lifetime.terminate()
    }
  }
}

class RdCall<TReq, TRes> : IRdCall<TReq, TRes>, IRdEndpoint<TReq, TRes> {
  @Volatile
  private var endpoint: Pair<IScheduler?, (Lifetime, TReq) -> RdTask<TRes>>? = null

  override fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler?, handler: (Lifetime, TReq) -> RdTask<TRes>) {
    endpoint = handlerScheduler to handler
  }

  override fun startAndAdviseOn(lifetime: Lifetime, scheduler: IScheduler, request: TReq, onResult: (RdTaskResult<TRes>) -> Unit) {
    val task = RdTask<TRes>()
    task.adviseResult { result -> scheduler.queue { if (lifetime.isAlive) onResult(result) } }
    lifetime.onTermination { task.set(RdTaskResult.Cancelled()) }
    val (handlerScheduler, handler) = endpoint
      ?: return task.set(RdTaskResult.Fault(IllegalStateException("no handler is set for this call")))
    val run = {
      try {
        handler(lifetime, request).adviseResult(task::set)
      }
      catch (e: Throwable) {
        task.set(RdTaskResult.Fault(e))
      }
    }
    if (handlerScheduler != null) handlerScheduler.queue(run) else run()
  }
}

/** A scheduler with its own thread, which ends with [lifetime]. */
fun createBackgroundScheduler(lifetime: Lifetime, name: String): IScheduler {
  val executor = Executors.newSingleThreadExecutor { Thread(it, name).apply { isDaemon = true } }
  lifetime.onTermination { executor.shutdownNow() }
  return object : IScheduler {
    override fun queue(action: () -> Unit) = executor.execute(action)
  }
}
