/*
 * Collects install referrers from several sources into one shared ReferrerStore and records an
 * outcome per source in ReferrerLifecycle. A capturer turns a store's Bundle answer either into
 * ReferrerData or into a failure. Both paths record an outcome, and once every SourceType has one,
 * the waiting whenSettled actions run. PrimaryCapturer binds the Play Store service and feeds the
 * reply through onResponse. StoreCapturer adds only a lazily built client.
 */
package ir.dorravo.referrer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import ir.dorravo.SourceType
import logging.Logger
import time.Time
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Captured referrers and flags by source name. */
class ReferrerStore {
    /**
     * save sets a source's entry to true, keyed by the SourceType name.
     */
    val capturedStates: MutableMap<String, Boolean> = ConcurrentHashMap()
    /**
     * Keyed by source name, so a second save for the same source replaces the first referrer.
     */
    private val data = ConcurrentHashMap<String, ReferrerData>()

    fun save(source: SourceType, referrer: ReferrerData) {
        data[source.name] = referrer
        capturedStates[source.name] = true
    }

    /**
     * Returns the map's live values view, so saves made later show through to anyone iterating it.
     */
    fun a(): Iterable<ReferrerData> = data.values
}

/** Each source's outcome: true once captured, false after a failed request. */
class ReferrerLifecycle {
    /**
     * A later outcome overwrites an earlier one. For example, a failure after a capture turns true
     * into false, but the source still counts toward settling.
     */
    val outcomes: MutableMap<SourceType, Boolean> = ConcurrentHashMap()
    /**
     * Copy-on-write, so settle can iterate it while whenSettled adds or settle removes actions.
     */
    private val waiting = CopyOnWriteArrayList<() -> Unit>()

    fun onReferrerCaptured(source: SourceType) {
        outcomes[source] = true
        settle()
    }

    fun onRequestFailed(source: SourceType) {
        outcomes[source] = false
        settle()
    }

    /** Runs action once, when every source has an outcome. */
    fun whenSettled(action: () -> Unit) {
        waiting.add(action)
        settle()
    }

    private fun settle() {
        // Settled means one outcome per SourceType value; if there are four values, three outcomes
        // run nothing. An action is run only by the caller whose remove returns true, so each
        // action runs once even if settle runs on two threads. An action added after all outcomes
        // are in runs at once, inside whenSettled.
        if (outcomes.size == SourceType.values().size) waiting.forEach { if (waiting.remove(it)) it() }
    }
}

/** Captures one source's referrer into the shared store. */
open class ReferrerCapturer(
    val sourceType: SourceType,
    val context: Context,
    val referrerStore: ReferrerStore,
    val referrerLifecycle: ReferrerLifecycle
) {
    fun onDataReceived(data: ReferrerData) {
        // The referrer is saved before the lifecycle is told, so actions that settling triggers
        // already see it in the store.
        referrerStore.save(sourceType, data)
        referrerLifecycle.onReferrerCaptured(sourceType)
    }

    fun onRequestFailed() {
        Logger.shared.warn("Referrer", "$sourceType referrer data request failed")
        referrerLifecycle.onRequestFailed(sourceType)
    }

    /** A store's answer: a bundle with a referrer is captured, anything else is a failed request. */
    fun onResponse(response: Bundle?) {
        // A null bundle or a missing install_referrer string both count as a failed request. A
        // missing timestamp key reads as 0 through Bundle.getLong, giving Time(0, SECONDS).
        val referrer = response?.getString("install_referrer") ?: return onRequestFailed()
        onDataReceived(
            ReferrerData(
                true, sourceType.name,
                Time(response.getLong("install_begin_timestamp_seconds"), TimeUnit.SECONDS),
                Time(response.getLong("referrer_click_timestamp_seconds"), TimeUnit.SECONDS),
                referrer
            )
        )
    }
}

/** A source read through a store client, created on first use. */
class StoreCapturer<C>(
    sourceType: SourceType, context: Context, store: ReferrerStore, lifecycle: ReferrerLifecycle, newClient: (Context) -> C
) : ReferrerCapturer(sourceType, context, store, lifecycle) {
    /**
     * Kotlin's lazy builds the client on the first read of clientProvider.value and keeps it,
     * synchronized by default.
     */
    val clientProvider = lazy { newClient(context) }
}

/** The primary source: the Play Store's install-referrer service. */
class PrimaryCapturer(context: Context, store: ReferrerStore, lifecycle: ReferrerLifecycle) :
    ReferrerCapturer(SourceType.GOOGLE_PLAY, context, store, lifecycle) {

    fun performRequest() {
        // setPackage makes the intent explicit to the Play Store app, as bindService requires.
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setPackage("com.android.vending")
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                // The binding is dropped first. The reply, or null from a failed exchange, then
                // goes to onResponse, which records a capture or a failure.
                context.unbindService(this)
                onResponse(ServiceCommunicator.exchange(service, context.packageName))
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        val bound = try {
            // && skips bindService when no service resolves, and a SecurityException from either
            // call counts as not bound.
            context.packageManager.queryIntentServices(intent, 0).isNotEmpty() &&
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            false
        }
        // Only a failed bind records failure here. After a successful bind, the outcome comes from
        // onServiceConnected, and until then GOOGLE_PLAY has none, so whenSettled actions keep
        // waiting.
        if (!bound) onRequestFailed()
    }
}
