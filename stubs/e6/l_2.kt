// Stand-in for the collector of a distinct-until-changed-by-key flow operator.
package e6

import flows.Sink

class l_2(private val previousKey: kotlin.jvm.internal.Ref.ObjectRef<Any?>, private val collector: Sink?, private val keyOf: L0.q_2?) : Sink {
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
