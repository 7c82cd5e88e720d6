package ir.dorravo.attribution

/** Null until the attribution module is initialised. */
object AttributionManager_Provider {
    @Volatile
    var manager: q_2? = null

    fun get_2() = manager
}
