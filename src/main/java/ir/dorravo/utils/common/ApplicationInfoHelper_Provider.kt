/*
 * Builds a new ApplicationInfoHelper from the registry's context on every get.
 */
package ir.dorravo.utils.common

import appinfo.ApplicationInfoHelper
import ir.dorravo.internal.ComponentRegistry

object ApplicationInfoHelper_Provider {
    fun get() = ApplicationInfoHelper(ComponentRegistry.context())
}
