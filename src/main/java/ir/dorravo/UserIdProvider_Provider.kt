/*
 * Volatile holder, so a provider set on one thread is seen by the others.
 */
package ir.dorravo

/** Null until the core module is initialised. */
object UserIdProvider_Provider {
    @Volatile
    var provider: UserIdProvider? = null

    fun get() = provider
}
