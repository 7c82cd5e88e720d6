// Stand-in for the AndroidX FragmentManager.
package androidx.fragment.app;

import app.dispatch.MultiHandler;

public class Q_2 {
    public final FragmentHost v;
    public final w_2 x;
    public final MultiHandler n = new MultiHandler(this);

    public Q_2(FragmentHost host, w_2 parent) {
        v = host;
        x = parent;
    }
}
