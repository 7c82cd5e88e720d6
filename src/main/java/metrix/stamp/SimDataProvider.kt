/*
 * Assembles the map reported under the "sim" key. collect first insists that ComponentRegistry
 * holds a CoreComponent, then fills four entries: two from userConfiguration.a given
 * SimCardSupplier with 1 and 2, the subscription manager's activeSubscriptionInfoCountMax, and the
 * network operator name. The last two become null on failure.
 */
package metrix.stamp

import android.telephony.SubscriptionManager
import core.CoreComponent
import app.device.SimCardSupplier
import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.internal.ComponentRegistry
import ir.dorravo.internal.MetrixException
import ir.dorravo.utils.SimInfoHelper_Provider
import provider.DataProvider

object SimDataProvider : DataProvider() {
    override val key: String = "sim"

    override fun collect(): Map<String, Any?> {
        // The component itself is unused; the lookup only acts as a precondition.
        ComponentRegistry.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve core component in stamp data provider")
        val userConfiguration = UserConfiguration_Provider.get()
        val simInfoHelper = SimInfoHelper_Provider.get()
        return mapOf(
            "imsi" to userConfiguration.a(SimCardSupplier(simInfoHelper, 1)),
            "subscriberId" to userConfiguration.a(SimCardSupplier(simInfoHelper, 2)),
            "activeSubscription" to run {
                // The subscription count is reported, or null when the query fails
                try {
                    val subscriptionManager = simInfoHelper.context
                        .getSystemService("telephony_subscription_service") as SubscriptionManager
                    subscriptionManager.activeSubscriptionInfoCountMax
                } catch (e: Exception) {
                    null
                }
            },
            "carrier" to try {
                // Null also results when telephonyManager holds no value; catching Throwable
                // covers errors as well as exceptions.
                simInfoHelper.telephonyManager.value?.networkOperatorName
            } catch (e: Throwable) {
                null
            }
        )
    }
}
