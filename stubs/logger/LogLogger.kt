// Stand-in for the sink that log entries dispatch to.
package logger

import log.LogEntry

interface LogLogger {
    fun dispatch(entry: LogEntry)
}
