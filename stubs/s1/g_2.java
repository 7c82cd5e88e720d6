// Stand-in for a SQLite open-helper spec (context, name, callback, flags).
package s1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class g_2 {
    public final Context X;
    public final String Y;
    public final Callback Z;
    public final boolean l0;
    public final boolean m0;
    public boolean o0;

    public g_2(Context context, String name, Callback callback, boolean noBackupDirectory, boolean allowDataLoss) {
        this.X = context;
        this.Y = name;
        this.Z = callback;
        this.l0 = noBackupDirectory;
        this.m0 = allowDataLoss;
    }

    /**
     * Offers only onCreate and onUpgrade, unlike AndroidX's callback, which adds onDowngrade,
     * onOpen and onCorruption.
     */
    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SQLiteDatabase db);

        public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
