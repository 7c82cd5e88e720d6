package ir.dorravo.utils

import app.device.SimInfoHelper
import ir.dorravo.internal.ComponentRegistry

object SimInfoHelper_Provider {
    private val instance by lazy { SimInfoHelper(ComponentRegistry.context()) }

    fun get() = instance
}
