/*
 * Listed in rising severity, and priorities 3 to 6 match Log.DEBUG through Log.ERROR.
 */
package log

/**
 * Log levels; priority is the android.util.Log priority an entry is written with.
 */
enum class Level(val priority: Int) {
    DEBUG(3), INFO(4), WARN(5), ERROR(6)
}
