/*
 * Volatile holder set in AttributionInitializer's preInitialize and read back in its
 * postInitialize.
 */
package ir.dorravo.attribution

/** Null until the attribution module is initialised. */
object DeeplinkLauncher_Provider {
    @Volatile
    var launcher: DeeplinkLauncher? = null

    fun get() = launcher
}
