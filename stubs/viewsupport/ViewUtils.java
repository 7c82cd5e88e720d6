// Stand-in for ViewCompat's per-view registry.
package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewUtils {
    public static final WeakHashMap<View, Object> viewRegistry = new WeakHashMap<>();
}
