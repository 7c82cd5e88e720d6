package ir.dorravo.analytics.di

import ir.dorravo.session.a_2

/** Null until the analytics module is initialised. */
object Session_Provider {
    @Volatile
    var session: a_2? = null

    fun get_2() = session
}
