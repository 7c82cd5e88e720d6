/*
 * Reads the store live on each collect. It throws IllegalStateException while the Referrer
 * component is unregistered.
 */
package ir.dorravo.referrer

import provider.DataProvider

/**
 * The captured referrers, each under its store's name.
 */
object ReferrerStamp : DataProvider() {
    override val key = "referrer"

    override fun collect(): Map<String, Any?> = ReferrerStateController_Provider.get().store.a().associate { it.store to it.e }
}
