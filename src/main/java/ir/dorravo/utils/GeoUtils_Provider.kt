package ir.dorravo.utils

import app.device.LocationProviderHolder
import ir.dorravo.internal.ComponentRegistry

object GeoUtils_Provider {
    private val instance by lazy { LocationProviderHolder(ComponentRegistry.context()) }

    fun get() = instance
}
