/*
 * Builds a new LocationProviderHolder from the registry's context on every get.
 */
package ir.dorravo.utils

import app.device.LocationProviderHolder
import ir.dorravo.internal.ComponentRegistry

object GeoUtils_Provider {
    fun get() = LocationProviderHolder(ComponentRegistry.context())
}
