package log

import java.util.Calendar
import logger.LogLogger
import support.LogLevel

class LogEntry(
    internal val logger: LogLogger,
    internal var message: String = "",
    internal val tags: MutableSet<String> = mutableSetOf(),
    internal val level: Level,
    internal var throwable: Throwable? = null,
    internal val fallbackLevel: Level? = null,
    internal var logData: Map<String, Any?> = emptyMap()
) {
    internal var isPersistent = false
    internal var isInternal = false
    internal var name: String? = null
    internal var timestamp: Long? = null
    internal var origin: LogLevel? = null

    init {
        // The creation time is read but not kept
        Calendar.getInstance().time
    }

    internal fun dispatch() {
        logger.dispatch(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun putData(value: Any?, key: String) {
        // Any map but a HashMap (the default, or a read-only Java map such as mapOf(k to v)) is
        // replaced by a mutable copy before the write. A HashMap is written in place.
        if (logData !is java.util.HashMap<*, *>) {
            // Copy read-only data into a mutable map before adding to it
            logData = logData.toMutableMap()
        }
        (logData as MutableMap<String, Any?>)[key] = value
    }

    /**
     * Tags are held in a set, so a repeated tag is kept only once.
     */
    fun addTags(vararg tags: String) {
        this.tags.addAll(tags)
    }
}
