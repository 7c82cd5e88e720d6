// Stand-in for androidx.lifecycle.SavedStateHandleSupport.
package androidx.lifecycle;

import java.util.HashMap;

public final class S_2 {
    /** The owner's saved-state-handles holder, created on first use. */
    public static Object e(c0_2 owner) {
        return owner.getViewModelStore().computeIfAbsent("androidx.lifecycle.internal.SavedStateHandlesVM", key -> new HashMap<String, Object>());
    }
}
