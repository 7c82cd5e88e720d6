package ir.dorravo.analytics

/** Null until the analytics module is initialised. */
object UserAttributesHolder_Provider {
    @Volatile
    var holder: f_2? = null

    fun get_2() = holder
}
