/*
 * Volatile holder; AttributionInitializer creates its own Session when this holds null.
 */
package ir.dorravo.analytics.di

import ir.dorravo.session.Session

/** Null until the analytics module is initialised. */
object Session_Provider {
    @Volatile
    var session: Session? = null

    fun get() = session
}
