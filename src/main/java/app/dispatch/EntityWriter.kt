/*
 * Writes one preference row per insert call, compiling a fresh statement each time.
 */
package app.dispatch

import androidx.work.impl.WorkDatabase_Impl

/**
 * Room insertion adapter; kind tells the merged adapters apart, and the entity written is the
 * Preference row, replaced when its key exists.
 */
class EntityWriter(private val db: WorkDatabase_Impl, @JvmField val kind: Int) {

    fun insert(entry: PreferenceEntry) {
        val statement = db.db.compileStatement("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)")
        try {
            statement.bindString(1, entry.key)
            val value = entry.value
            // A null value is stored as SQL NULL, not 0; parameter indices start at 1.
            if (value == null) statement.bindNull(2) else statement.bindLong(2, value)
            statement.executeInsert()
        } finally {
            // Closed in finally so a failed insert still releases the statement.
            statement.close()
        }
    }
}
