/*
 * Volatile holder, replaced whenever the analytics module runs preInitialize.
 */
package ir.dorravo.analytics

/** Null until the analytics module is initialised. */
object UserAttributesHolder_Provider {
    @Volatile
    var holder: UserAttributesHolder? = null

    fun get() = holder
}
