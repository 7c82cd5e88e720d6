/*
 * Runs the emit loop directly on the caller's continuation, with no dispatch, so emission happens
 * in the collecting coroutine.
 */
package app.dispatch

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * secondary holds the channel a message handler replies through. As an upstream flow it emits the
 * values of primary in order, suspending where the collector does.
 */
class DispatchTarget(@JvmField var primary: Any?, @JvmField var secondary: Any?) : e6.d_2 {

    /**
     * Returns COROUTINE_SUSPENDED if an emit suspends, otherwise Unit once every value is emitted;
     * a non-Iterable primary or null collector throws before anything is emitted.
     */
    override fun p(collector: kotlinx.coroutines.flow.FlowCollector<Any?>?, continuation: continuation.SuspendContinuation?): Any? {
        val values = primary as Iterable<*>
        val emitAll: suspend () -> Unit = { for (value in values) collector!!.emit(value) }
        return emitAll.startCoroutineUninterceptedOrReturn(continuation!!)
    }
}
