// Stand-in for WorkManager's Room database, over Android SQLite with its Preference table.
package androidx.work.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import sqlite.PooledQuery;

public class WorkDatabase_Impl {
    public final SQLiteDatabase db;

    public WorkDatabase_Impl(Context context) {
        db = context.openOrCreateDatabase("androidx.work.workdb", Context.MODE_PRIVATE, null);
        // Only the Preference table is created, unlike WorkManager's own schema, which also holds
        // its work tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
    }

    /** Room checks here that no suspending transaction holds the database; there are none, so only its being open is checked. */
    public void b() {
        if (!db.isOpen()) {
            throw new IllegalStateException("Cannot access a closed database");
        }
    }

    public void c() {
        db.beginTransaction();
    }

    public void o() {
        db.setTransactionSuccessful();
    }

    public void k() {
        db.endTransaction();
    }

    public Cursor m(PooledQuery query, CancellationSignal signal) {
        return db.rawQuery(query.sql, query.args, signal);
    }
}
