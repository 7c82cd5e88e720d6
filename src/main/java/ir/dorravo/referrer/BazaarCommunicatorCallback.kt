/*
 * Bridges a transport's answer to BazaarClient.requestReferrer. That method reads
 * client.communicator, not the caller, so the field must already point at the answering transport.
 */
package ir.dorravo.referrer

/**
 * Tells the client its communicator has an answer. kind 0 (bound service) first marks the client
 * connected; kind 1 (broadcast) leaves the state as it is.
 */
class BazaarCommunicatorCallback(private val client: BazaarClient, private val kind: Int) {
    fun a(): Any {
        if (kind == 0) client.state = ConnectionState.CONNECTED
        client.requestReferrer()
        return Unit
    }
}
