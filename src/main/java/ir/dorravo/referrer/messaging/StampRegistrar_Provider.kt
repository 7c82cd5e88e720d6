package ir.dorravo.referrer.messaging

import stampdata.DataProvider
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The registered stamp providers; collect gathers each one's data under its name.
 */
class StampRegistry {
    private val providers = CopyOnWriteArrayList<DataProvider>()

    fun register(list: List<DataProvider>) {
        providers.addAll(list)
    }

    fun collect() = providers.associate { it.name to it.collect() }
}

class StampRegistrar {
    val registry = StampRegistry()
}

object StampRegistrar_Provider {
    private val instance = StampRegistrar()

    fun get() = instance
}
