/*
 * Builds the deeplink launcher from manifest meta-data and the published module objects, then
 * holds off opening deeplinks until the referrers settle.
 */
package ir.dorravo.attribution

import android.content.Context
import android.content.pm.PackageManager
import app.device.ServiceFactory
import initializer.ComponentInitializer
import ir.dorravo.analytics.di.Session_Provider
import ir.dorravo.internal.ComponentRegistry
import ir.dorravo.internal.ServerApiFactory
import ir.dorravo.referrer.ReferrerStateController_Provider
import ir.dorravo.session.Session

/**
 * The attribution module. Its server's base URL is the application meta-data BASE_URL; without it no
 * deeplink is fetched by token. Once every referrer source has answered, the referrers' deeplinks open.
 */
class AttributionInitializer : ComponentInitializer() {
    override fun preInitialize(context: Context) {
        val url = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(BASE_URL)
        val api = url?.let { ServerApiFactory(it).b(t5.b_2::class.java) as t5.b_2 }
        DeeplinkLauncher_Provider.launcher =
            DeeplinkLauncher(context, AttributionApiHolder(api), ReferrerStateController_Provider.get().store, Session_Provider.get() ?: Session())
        ComponentRegistry.registerComponent("Attribution", AttributionInitializer::class.java, this)
    }

    override fun postInitialize(context: Context) {
        val launcher = DeeplinkLauncher_Provider.launcher
        // The launcher is read at postInitialize time and captured by the callback, which runs
        // ServiceFactory kind 12 with it once the referrer lifecycle settles.
        ReferrerStateController_Provider.get().lifecycle.whenSettled { ServiceFactory(12, launcher).invoke() }
    }

    companion object {
        /**
         * The manifest meta-data key that preInitialize reads.
         */
        const val BASE_URL = "ir.dorravo.attribution.BASE_URL"
    }
}
