/*
 * BazaarClient starts DISCONNECTED, and BazaarCommunicatorCallback sets CONNECTED for kind 0.
 */
package ir.dorravo.referrer

enum class ConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED
}
