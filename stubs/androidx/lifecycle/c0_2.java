// Stand-in for androidx.lifecycle.ViewModelStoreOwner.
package androidx.lifecycle;

import java.util.Map;

public interface c0_2 {
    Map<String, Object> getViewModelStore();
}
