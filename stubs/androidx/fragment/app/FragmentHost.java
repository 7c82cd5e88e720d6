// Stand-in for the AndroidX FragmentHostCallback (the host's context is Y).
package androidx.fragment.app;

import android.content.Context;

public class FragmentHost {
    public final Context Y;

    public FragmentHost(Context context) {
        Y = context;
    }
}
