/*
 * Holds a store connection's listener, state and transport. requestReferrer pulls the transport's
 * current answer and pushes it to the listener.
 */
package ir.dorravo.referrer

import android.content.Context
import android.os.Bundle
import callbacks.BazaarRequestCallback

/**
 * A transport to the CafeBazaar store; request() gives its answer, null while there is none.
 */
interface BazaarCommunicator {
    fun request(): Bundle?
}

/**
 * The CafeBazaar referrer client. requestReferrer hands the communicator's answer to the listener.
 */
class BazaarClient(val context: Context) {
    var listener: BazaarRequestCallback? = null
    var state = ConnectionState.DISCONNECTED
    var communicator: BazaarCommunicator? = null

    fun requestReferrer() {
        // With no listener, the safe call skips its argument, so request() is never run. With no
        // communicator, the listener receives null.
        listener?.a(communicator?.request())
    }
}
