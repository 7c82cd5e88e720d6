package ir.dorravo.utils

import app.device.NetworkInfoHelper
import ir.dorravo.internal.ComponentRegistry

object NetworkInfoHelper_Provider {
    private val instance by lazy { NetworkInfoHelper(ComponentRegistry.context()) }

    fun get() = instance
}
