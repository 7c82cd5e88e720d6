/*
 * Volatile holder, set by the analytics module's preInitialize rather than the attribution
 * module's.
 */
package ir.dorravo.attribution

/** Null until the attribution module is initialised. */
object AttributionManager_Provider {
    @Volatile
    var manager: AttributionManager? = null

    fun get() = manager
}
