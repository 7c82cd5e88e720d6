/*
 * Builds a new NetworkInfoHelper from the registry's context on every get.
 */
package ir.dorravo.utils

import app.device.NetworkInfoHelper
import ir.dorravo.internal.ComponentRegistry

object NetworkInfoHelper_Provider {
    fun get() = NetworkInfoHelper(ComponentRegistry.context())
}
