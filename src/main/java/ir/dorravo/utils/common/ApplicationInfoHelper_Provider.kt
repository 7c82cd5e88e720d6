package ir.dorravo.utils.common

import appinfo.ApplicationInfoHelper
import ir.dorravo.internal.ComponentRegistry

object ApplicationInfoHelper_Provider {
    private val instance by lazy { ApplicationInfoHelper(ComponentRegistry.context()) }

    fun get() = instance
}
