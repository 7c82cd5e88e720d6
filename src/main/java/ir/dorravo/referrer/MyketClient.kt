/*
 * Works as its own ServiceConnection. When the service connects, it runs one exchange that sends
 * the app's package name, then releases the binding.
 */
package ir.dorravo.referrer

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import callbacks.MyketRequestCallback

/**
 * The Myket referrer client: once bound, it asks the service once, unbinds and hands the answer on.
 */
class MyketClient(val context: Context) : ServiceConnection {
    var listener: MyketRequestCallback? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        val response = ServiceCommunicator.exchange(service, context.packageName)
        // Unbinding comes before the listener call, so the binding is released even if the
        // listener throws. A null response from a failed exchange is still passed on.
        context.unbindService(this)
        listener?.a(response)
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
}
