/*
 * Builds a new SimInfoHelper from the registry's context on every get.
 */
package ir.dorravo.utils

import app.device.SimInfoHelper
import ir.dorravo.internal.ComponentRegistry

object SimInfoHelper_Provider {
    fun get() = SimInfoHelper(ComponentRegistry.context())
}
