/*
 * A process-wide registry of stamp data providers, reached through StampRegistrar_Provider's
 * single, eagerly created instance.
 */
package ir.dorravo.referrer.messaging

import stampdata.DataProvider

/**
 * The registered stamp providers, one under each name; collect gathers each one's data under its name.
 */
class StampRegistry {
    private val providers = LinkedHashMap<String, DataProvider>()

    @Synchronized
    fun register(list: List<DataProvider>) {
        // Keyed by name: a repeated name replaces the provider but keeps its first position in the
        // LinkedHashMap.
        list.forEach { providers[it.name] = it }
    }

    /**
     * Copies the map under the lock and calls each provider's collect outside it, so a slow
     * provider does not block register. Results keep registration order.
     */
    fun collect() = synchronized(this) { providers.toMap() }.mapValues { it.value.collect() }
}

class StampRegistrar {
    val registry = StampRegistry()
}

object StampRegistrar_Provider {
    private val instance = StampRegistrar()

    fun get() = instance
}
