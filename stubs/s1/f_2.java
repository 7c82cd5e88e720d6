// Stand-in for the framework SQLite open helper behind a spec.
package s1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class f_2 extends SQLiteOpenHelper {
    public final c_2 dbRef;
    public final g_2.Callback callback;
    public final boolean allowDataLoss;

    public f_2(Context context, String name, c_2 dbRef, g_2.Callback callback, boolean allowDataLoss) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
    }

    /**
     * Downgrades reach SQLiteOpenHelper's default, which throws, and no callback gets onOpen,
     * unlike AndroidX's helper.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        dbRef.a = db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
