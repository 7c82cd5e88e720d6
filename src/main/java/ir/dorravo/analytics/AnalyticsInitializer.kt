/*
 * Builds the analytics objects and publishes them through their providers during preInitialize.
 */
package ir.dorravo.analytics

import android.content.Context
import com.squareup.moshi.Moshi
import initializer.ComponentInitializer
import ir.dorravo.UserIdProvider_Provider
import ir.dorravo.analytics.di.Session_Provider
import ir.dorravo.attribution.AttributionManager_Provider
import ir.dorravo.attribution.AttributionManager
import ir.dorravo.UserIdProvider
import ir.dorravo.internal.ComponentRegistry
import ir.dorravo.internal.PersistentStore
import ir.dorravo.session.Session

/**
 * The analytics module: the SDK's store, the user's attributes, the session, the userId provider and the attribution
 * manager. It registers as "Analytics" once they are in place; the SDK's setters act from then on.
 */
class AnalyticsInitializer : ComponentInitializer() {
    lateinit var store: PersistentStore

    override fun preInitialize(context: Context) {
        // ComponentRegistry.context() throws when the core component is not yet registered, so the
        // core module must be initialised before this one; the preferences file is private to the
        // app.
        store = PersistentStore(ComponentRegistry.context().getSharedPreferences("metrix", Context.MODE_PRIVATE), Moshi.Builder().build())
        // Calling preInitialize again replaces every published object with a new, empty one.
        UserAttributesHolder_Provider.holder = UserAttributesHolder()
        Session_Provider.session = Session()
        UserIdProvider_Provider.provider = UserIdProvider()
        AttributionManager_Provider.manager = AttributionManager()
        // Registration comes last, so a component found under "Analytics" has its providers set
        // above already.
        ComponentRegistry.registerComponent("Analytics", AnalyticsInitializer::class.java, this)
    }

    /** Nothing waits for the other modules: everything is in place after preInitialize. */
    override fun postInitialize(context: Context) {}
}
