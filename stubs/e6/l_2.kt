// Stand-in for the collector of a distinct-until-changed-by-key flow operator.
package e6

import kotlinx.coroutines.flow.FlowCollector

class l_2(private val previousKey: kotlin.jvm.internal.Ref.ObjectRef<Any?>, private val collector: FlowCollector<Any?>?, private val keyOf: L0.q_2?) : FlowCollector<Any?> {
    init {
        previousKey.element = NONE
    }

    override suspend fun emit(value: Any?) {
        val key = keyOf!!.a(value)
        if (previousKey.element === NONE || previousKey.element != key) {
            previousKey.element = key
            collector!!.emit(value)
        }
    }

    private companion object {
        val NONE = Any()
    }
}
