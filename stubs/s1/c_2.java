// Stand-in for the open helper's database reference holder.
package s1;

import android.database.sqlite.SQLiteDatabase;

public final class c_2 {
    public SQLiteDatabase a;
}
