// Stand-in for the SDK's global logger; it writes entries to android.util.Log.
package logging

import android.util.Log
import log.Level
import log.LogEntry
import logger.LogLogger

class Logger : LogLogger {
    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) = log(Level.DEBUG, tag, message, null, data)

    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) = log(Level.INFO, tag, message, null, data)

    fun warn(tag: String, message: String, vararg data: Pair<String, Any?>) = log(Level.WARN, tag, message, null, data)

    fun error(tag: String, message: String, throwable: Throwable?) = log(Level.ERROR, tag, message, throwable, emptyArray())

    /** A new error entry; the caller sets its throwable and tags, then dispatches it with a(). */
    fun f() = s5.f_2(this)

    private fun log(level: Level, tag: String, message: String, throwable: Throwable?, data: Array<out Pair<String, Any?>>) {
        val entry = LogEntry(this, message, mutableSetOf(tag), level, throwable)
        for (pair in data) entry.putData(pair.second, pair.first)
        entry.dispatch()
    }

    override fun dispatch(entry: LogEntry) {
        val data = if (entry.logData.isEmpty()) "" else " ${entry.logData}"
        val cause = entry.throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""
        Log.println(entry.level.priority, entry.tags.joinToString(","), entry.message + data + cause)
    }

    companion object {
        @JvmField
        val shared = Logger()
    }
}
