// Stand-in for kotlinx.coroutines.flow.Flow.
package flows

interface Source {
    suspend fun emitTo(sink: Sink)
}
