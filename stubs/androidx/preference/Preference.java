// Stand-in for androidx Preference (not the real AAR).
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context X;

    public Preference(Context context) {
        X = context;
    }
}
