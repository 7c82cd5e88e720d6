package ir.dorravo

/** Null until the core module is initialised. */
object UserIdProvider_Provider {
    @Volatile
    var provider: c_2? = null

    fun get_2() = provider
}
