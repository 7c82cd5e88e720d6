package ir.dorravo.attribution

/** Null until the attribution module is initialised. */
object DeeplinkLauncher_Provider {
    @Volatile
    var launcher: t_2? = null

    fun get_2() = launcher
}
