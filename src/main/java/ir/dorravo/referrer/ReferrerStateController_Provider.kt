/*
 * Builds a capturer for each of four SourceTypes over one store and one lifecycle, so all of them
 * count toward the same settling. The provider looks up ReferrerComponent on every get, returning
 * whichever component is registered at that moment.
 */
package ir.dorravo.referrer

import android.content.Context
import ir.dorravo.SourceType
import ir.dorravo.internal.ComponentRegistry

/**
 * The four source capturers, sharing one store and one lifecycle.
 */
class ReferrerStateController(context: Context) {
    val store = ReferrerStore()
    val lifecycle = ReferrerLifecycle()
    val primaryCapturer = PrimaryCapturer(context, store, lifecycle)
    val huaweiCapturer = ReferrerCapturer(SourceType.HUAWEI, context, store, lifecycle)
    val cafeBazaarCapturer = StoreCapturer(SourceType.CAFEBAZAAR, context, store, lifecycle) { BazaarClient(it) }
    val myketCapturer = StoreCapturer(SourceType.MYKET, context, store, lifecycle) { MyketClient(it) }
}

object ReferrerStateController_Provider {
    /**
     * checkNotNull throws IllegalStateException with this message when getComponent returns null.
     */
    fun get() = checkNotNull(ComponentRegistry.getComponent(ReferrerComponent::class.java)) {
        "Referrer component is not registered"
    }.stateController
}
