// Stand-in for a log entry being built; a() dispatches it as a log.LogEntry.
package s5

import log.Level
import log.LogEntry
import logging.Logger

class f_2(private val logger: Logger) {
    @JvmField
    var d: Throwable? = null
    private val tags = mutableSetOf<String>()

    fun c(tags: Array<String>) {
        this.tags.addAll(tags)
    }

    fun a() = logger.dispatch(LogEntry(logger, d?.message ?: "", tags, Level.ERROR, d))
}
