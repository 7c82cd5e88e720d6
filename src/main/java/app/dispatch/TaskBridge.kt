/*
 * Wraps an async callable so it starts only after winning the OrderedExecutor's start flag.
 */
package app.dispatch

import com.google.common.util.concurrent.AsyncCallable
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import concurrent.OrderedExecutor

/**
 * Runs the callable only if its sequencer slot was not cancelled first; otherwise the result is a
 * cancelled future.
 */
class TaskBridge(@JvmField val kind: Int, private val executor: OrderedExecutor, private val callable: AsyncCallable<Any?>) :
    AsyncCallable<Any?> {

    /**
     * When trySetStarted is false the callable is never called, so none of its side effects
     * happen.
     */
    override fun call(): ListenableFuture<Any?> =
        if (executor.trySetStarted()) callable.call() else Futures.immediateCancelledFuture<Any?>()
}
