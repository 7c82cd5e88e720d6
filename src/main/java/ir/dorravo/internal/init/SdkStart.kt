/*
 * Starts the SDK's modules in two phases. CoreInitializer puts a CoreComponent into
 * ComponentRegistry in the first phase and registers the device stamp providers in the second.
 * Because the first loop finishes before the second begins, every component registered in any
 * preInitialize is already present when any postInitialize runs, whatever its place in the list.
 */
package ir.dorravo.internal.init

import android.content.Context
import core.CoreComponent
import initializer.ComponentInitializer
import ir.dorravo.analytics.AnalyticsInitializer
import ir.dorravo.attribution.AttributionInitializer
import ir.dorravo.internal.ComponentRegistry
import ir.dorravo.referrer.ReferrerInitializer
import ir.dorravo.referrer.messaging.StampRegistrar_Provider
import metrix.stamp.AppStampProvider
import metrix.stamp.ConfigStampProvider
import metrix.stamp.ConnectionStampProvider
import metrix.stamp.LocationStampProvider
import metrix.stamp.SimDataProvider

/** The core module: it registers the core component, then the device stamp providers. */
class CoreInitializer : ComponentInitializer() {
    override fun preInitialize(context: Context) {
        ComponentRegistry.registerComponent("Core", CoreComponent::class.java, CoreComponent(context))
    }

    override fun postInitialize(context: Context) {
        // Goes through the single process-wide StampRegistrar_Provider instance. StampRegistry
        // keys providers by name, so registering the same name again replaces the earlier
        // provider.
        StampRegistrar_Provider.get().registry.register(
            listOf(AppStampProvider.INSTANCE, ConfigStampProvider.INSTANCE, ConnectionStampProvider.INSTANCE,
                LocationStampProvider.INSTANCE, SimDataProvider)
        )
    }
}

/** The SDK's start at app start: every module's preInitialize runs, then every module's postInitialize. */
object SdkStart {
    @JvmStatic
    fun start(context: Context) {
        // The list order fixes the order within each phase: core, then referrer, analytics and
        // attribution.
        val modules = listOf(CoreInitializer(), ReferrerInitializer(), AnalyticsInitializer(), AttributionInitializer())
        modules.forEach { it.preInitialize(context) }
        modules.forEach { it.postInitialize(context) }
    }
}
