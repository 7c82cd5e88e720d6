/*
 * Sets up the referrer component, then asks four install referrer sources for referrer data:
 * primary, Huawei, CafeBazaar and Myket. preInitialize must run first, because it stores the core
 * component in the shared holder and registers the ReferrerComponent that postInitialize relies
 * on. For each capturer taken from the state controller, postInitialize reads a stored captured
 * flag keyed by the source name. When that flag is set, it only reports the capture to the
 * lifecycle; otherwise it starts a request specific to that source. Results reach the capturer
 * through onDataReceived or onRequestFailed, or through the callback given to the source's client.
 */
package ir.dorravo.referrer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.net.Uri
import android.os.Build
import callbacks.BazaarRequestCallback
import callbacks.MyketRequestCallback
import common.CoreComponentHolder
import common.PackageInfoCompat
import core.CoreComponent
import initializer.ComponentInitializer
import ir.dorravo.SourceType
import ir.dorravo.internal.ComponentRegistry
import ir.dorravo.internal.init.ComponentNotAvailableException
import ir.dorravo.referrer.cafebazaar.communicators.broadcast.ClientReceiver
import ir.dorravo.referrer.messaging.StampRegistrar_Provider
import logging.Logger
import time.Time
import java.util.concurrent.TimeUnit

class ReferrerInitializer : ComponentInitializer() {

    /**
     * Assigned only in preInitialize and then read in postInitialize, so the order of the two
     * calls matters.
     */
    lateinit var referrerComponent: ReferrerComponent

    override fun postInitialize(context: Context) {
        // Fails with an uninitialized property error if preInitialize has not run
        referrerComponent
        StampRegistrar_Provider.get().registry.register(listOf(ReferrerStamp))

        val stateController = ReferrerStateController_Provider.get()

        // Primary referrer: skip the request when already captured
        val primary = stateController.primaryCapturer
        val primarySource = primary.sourceType
        // A missing map entry counts as not captured, so a source with no stored flag is requested
        // again; for example, a map holding only other source names sends primary to
        // performRequest.
        if (primary.referrerStore.capturedStates[primarySource.name] ?: false) {
            primary.referrerLifecycle.onReferrerCaptured(primarySource)
        } else {
            primary.performRequest()
        }

        // Huawei referrer, read from the app market content provider
        val huawei = stateController.huaweiCapturer
        val huaweiSource = huawei.sourceType
        if (huawei.referrerStore.capturedStates[huaweiSource.name] ?: false) {
            huawei.referrerLifecycle.onReferrerCaptured(huaweiSource)
        } else {
            Logger.shared.debug("Referrer", "Performing ${SourceType.HUAWEI} referrer data request")
            val huaweiContext = huawei.context
            val providerAvailable = try {
                // A null result means no installed app exposes this authority. An exception during
                // the lookup is treated the same way, so the request is reported failed without
                // querying.
                huaweiContext.packageManager.resolveContentProvider("com.huawei.appmarket.commondata", 0) != null
            } catch (e: Exception) {
                false
            }
            if (!providerAvailable) {
                huawei.onRequestFailed()
            } else {
                val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
                val contentResolver = huaweiContext.contentResolver
                var cursor: Cursor? = null
                try {
                    // The package name goes in as a selection argument while the projection,
                    // selection and sort order are all null.
                    val result = contentResolver.query(
                        uri, null, null, arrayOf(huaweiContext.applicationContext.packageName), null
                    )
                    cursor = result
                    // Only the first row is read, and a null or empty cursor is reported as a
                    // failed request.
                    if (result != null && result.moveToFirst()) {
                        // Row holds the referrer at column 0 and timestamps in seconds at columns 2 and 1
                        huawei.onDataReceived(
                            ReferrerData(
                                true,
                                "HUAWEI",
                                Time(result.getString(2).toLong(), TimeUnit.SECONDS),
                                Time(result.getString(1).toLong(), TimeUnit.SECONDS),
                                result.getString(0)
                            )
                        )
                    } else {
                        huawei.onRequestFailed()
                    }
                } catch (e: Exception) {
                    // Any exception while querying or reading is reported as a failure here
                    // instead of escaping postInitialize, including a NumberFormatException from a
                    // non-numeric timestamp column.
                    huawei.onRequestFailed()
                } finally {
                    // The cursor is kept right after the query so that it is closed on both the
                    // success path and the exception path.
                    cursor?.close()
                }
            }
        }

        // CafeBazaar referrer, through the store's bound service or broadcasts
        val cafeBazaar = stateController.cafeBazaarCapturer
        val cafeBazaarSource = cafeBazaar.sourceType
        if (cafeBazaar.referrerStore.capturedStates[cafeBazaarSource.name] ?: false) {
            cafeBazaar.referrerLifecycle.onReferrerCaptured(cafeBazaarSource)
        } else {
            Logger.shared.debug("Referrer", "Performing ${SourceType.CAFEBAZAAR} referrer data request")
            val client = cafeBazaar.clientProvider.value
            val callback = BazaarRequestCallback(3, cafeBazaar)
            val bazaarContext = client.context
            val packageInfo: PackageInfo? = try {
                PackageInfoCompat.getPackageInfo(bazaarContext.packageManager, "com.farsitel.bazaar", 0)
            } catch (e: Exception) {
                null
            }
            // The minimum-version check runs only when the package lookup returned info. If the
            // lookup failed, the code still goes on to connect. On API 28 and above the long
            // version code is compared, and below that the int code is widened. For example,
            // 1700299 fails while 1700300 proceeds.
            if (packageInfo != null &&
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()) < 1700300L
            ) {
                // Installed store is older than the minimum supported version
                cafeBazaar.onRequestFailed()
            } else {
                // The listener is assigned before any connection attempt or requestReferrer call.
                client.listener = callback
                val state = client.state
                // There are three outcomes. When connected with a communicator, the referrer is
                // requested at once. When already CONNECTING, nothing more is done here. In any
                // other state, a new connection is started.
                if (!(state == ConnectionState.CONNECTED && client.communicator != null)) {
                    if (state != ConnectionState.CONNECTING) {
                        // The state is set before binding, so a second run while the bind is
                        // pending falls into the CONNECTING branch and does not start another
                        // connection.
                        client.state = ConnectionState.CONNECTING
                        val serviceCommunicator = ServiceCommunicator(bazaarContext, BazaarCommunicatorCallback(client, 0))
                        val intent = Intent("com.cafebazaar.referrer.BIND")
                        intent.component = ComponentName(
                            "com.farsitel.bazaar",
                            "com.farsitel.bazaar.referrerprovider.ReferrerProviderServiceImpl"
                        )
                        val services = bazaarContext.packageManager.queryIntentServices(intent, 0)
                        val resolveInfo: ResolveInfo? = if (services.isNotEmpty()) services.first() else null
                        val serviceInfo = resolveInfo?.serviceInfo
                        // A bind is attempted only when the first resolved service belongs to the
                        // store package and has a class name; otherwise bound is false and the
                        // broadcast path is used.
                        val bound = if (serviceInfo != null &&
                            "com.farsitel.bazaar" == serviceInfo.packageName && serviceInfo.name != null
                        ) {
                            bazaarContext.bindService(intent, serviceCommunicator, Context.BIND_AUTO_CREATE)
                        } else {
                            false
                        }
                        if (bound) {
                            client.communicator = serviceCommunicator
                        } else {
                            // Fall back to broadcasts when the service cannot be bound
                            val broadcastCommunicator = BroadcastCommunicator(bazaarContext, BazaarCommunicatorCallback(client, 1))
                            // The broadcast communicator is added to the shared
                            // ClientReceiver.communicators collection and also set as the client's
                            // communicator.
                            ClientReceiver.communicators.add(broadcastCommunicator)
                            client.communicator = broadcastCommunicator
                        }
                    }
                } else {
                    // requestReferrer is called only on an existing connection; a new connection
                    // does not call it from this method.
                    client.requestReferrer()
                }
            }
        }

        // Myket referrer, through the store's install referrer service
        val myket = stateController.myketCapturer
        val myketSource = myket.sourceType
        if (myket.referrerStore.capturedStates[myketSource.name] ?: false) {
            myket.referrerLifecycle.onReferrerCaptured(myketSource)
        } else {
            Logger.shared.debug("Referrer", "Performing ${SourceType.MYKET} referrer data request")
            val client = myket.clientProvider.value
            val callback = MyketRequestCallback(3, myket)
            // The listener is assigned before binding so it is in place when the bind is
            // attempted.
            client.listener = callback
            val intent = Intent("ir.mservices.market.InstallReferrerService.BIND")
            intent.setPackage("ir.mservices.market")
            val myketContext = client.context
            // bound stays false when the service cannot be resolved, belongs to another package,
            // or binding throws a SecurityException; any of these ends in onRequestFailed.
            var bound = false
            val services = myketContext.packageManager.queryIntentServices(intent, 0)
            val resolveInfo: ResolveInfo? = if (services.isNotEmpty()) services.first() else null
            val serviceInfo = resolveInfo?.serviceInfo
            if (serviceInfo != null &&
                "ir.mservices.market" == serviceInfo.packageName && serviceInfo.name != null
            ) {
                try {
                    // The client itself is passed as the ServiceConnection, so connection events
                    // go straight to it.
                    bound = myketContext.bindService(intent, client, Context.BIND_AUTO_CREATE)
                } catch (e: SecurityException) {
                    // Binding is not permitted; reported as a failed request below
                }
            }
            if (!bound) {
                myket.onRequestFailed()
            }
        }
    }

    /**
     * Throws ComponentNotAvailableException when no core component is registered, so nothing is
     * stored or registered in that case.
     */
    override fun preInitialize(context: Context) {
        val core = ComponentRegistry.getComponent(CoreComponent::class.java)
            ?: throw ComponentNotAvailableException("Could not obtain Metrix component Core")
        CoreComponentHolder.core = core
        val component = ReferrerComponent()
        referrerComponent = component
        // The new component is registered under the name "Referrer" after the core holder has been
        // set.
        ComponentRegistry.registerComponent("Referrer", ReferrerComponent::class.java, component)
    }
}
