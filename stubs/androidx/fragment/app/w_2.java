// Stand-in for the AndroidX Fragment.
package androidx.fragment.app;

public class w_2 {
    public Q_2 manager;

    public Q_2 j() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }
}
