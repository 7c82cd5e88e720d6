package ir.dorravo.analytics

import android.content.Context
import com.squareup.moshi.Moshi
import initializer.ComponentInitializer
import ir.dorravo.UserIdProvider_Provider
import ir.dorravo.analytics.di.Session_Provider
import ir.dorravo.attribution.AttributionManager_Provider
import ir.dorravo.attribution.q_2
import ir.dorravo.c_2
import ir.dorravo.internal.ComponentRegistry
import ir.dorravo.internal.j_2
import ir.dorravo.session.a_2

/**
 * The analytics module: the SDK's store, the user's attributes, the session, the userId provider and the attribution
 * manager. It registers as "Analytics" once they are in place; the SDK's setters act from then on.
 */
class AnalyticsInitializer : ComponentInitializer() {
    lateinit var store: j_2

    override fun preInitialize(context: Context) {
        store = j_2(ComponentRegistry.context().getSharedPreferences("metrix", Context.MODE_PRIVATE), Moshi.Builder().build())
        UserAttributesHolder_Provider.holder = f_2()
        Session_Provider.session = a_2()
        UserIdProvider_Provider.provider = c_2()
        AttributionManager_Provider.manager = q_2()
        ComponentRegistry.registerComponent("Analytics", AnalyticsInitializer::class.java, this)
    }

    /** Nothing waits for the other modules: everything is in place after preInitialize. */
    override fun postInitialize(context: Context) {}
}
