// Stand-in for the action of a flow's onStart.
package pipeline

import kotlinx.coroutines.flow.FlowCollector

interface Producer {
    suspend fun produce(sink: FlowCollector<Any?>)
}
