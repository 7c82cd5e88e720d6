// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector.
package flowinternal

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

class SafeSink(private val sink: FlowCollector<Any?>, private val context: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector is used after it was released" }
        // Only the Job is compared here, while kotlinx's SafeCollector checks every context
        // element.
        check(coroutineContext[Job] === context[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected."
        }
        sink.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
