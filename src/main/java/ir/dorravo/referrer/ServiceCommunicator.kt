/*
 * Serves as both the ServiceConnection and the BazaarCommunicator for a bound store service.
 * onServiceConnected keeps the binder and fires the callback, which leads the client to call
 * request(). Each request is one fresh exchange. MyketClient and PrimaryCapturer reuse exchange
 * for their one-off calls.
 */
package ir.dorravo.referrer

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

/**
 * The bound-service transport: once connected, each request asks the service.
 */
class ServiceCommunicator(private val context: Context, private val callback: BazaarCommunicatorCallback) :
    ServiceConnection, BazaarCommunicator {
    /**
     * Volatile, so a binder set in the connection callback is visible to request() on any thread.
     * It is cleared on disconnect, after which request() returns null.
     */
    @Volatile
    private var binder: IBinder? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        // Stored before the callback, so the request the callback triggers finds the binder.
        binder = service
        callback.a()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
    }

    /**
     * One transaction per call, so repeated requests each ask the service again.
     */
    override fun request() = binder?.let { exchange(it, context.packageName) }

    companion object {
        /** Sends the package name in the first call; the reply Bundle, or null when the call fails. */
        fun exchange(binder: IBinder, packageName: String): Bundle? {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            return try {
                data.writeString(packageName)
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
                // Any exception from writing, transacting or reading becomes null instead of
                // reaching the caller.
                reply.readBundle(Bundle::class.java.classLoader)
            } catch (e: Exception) {
                null
            } finally {
                // Both parcels go back to the pool on every path, including the failing one.
                data.recycle()
                reply.recycle()
            }
        }
    }
}
