// Stand-in for kotlinx.coroutines.flow.Flow.
package flows

import kotlinx.coroutines.flow.FlowCollector

interface Source {
    suspend fun emitTo(sink: FlowCollector<Any?>)
}
