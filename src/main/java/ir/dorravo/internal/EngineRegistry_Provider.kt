/*
 * Hands out one EngineRegistry, created when the object first loads.
 */
package ir.dorravo.internal

object EngineRegistry_Provider {
    private val instance = EngineRegistry()

    fun get() = instance
}
