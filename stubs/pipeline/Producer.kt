// Stand-in for the action of a flow's onStart.
package pipeline

import flows.Sink

interface Producer {
    suspend fun produce(sink: Sink)
}
