// Stand-in for ViewCompat.requestApplyInsets.
package viewcompat;

import android.view.View;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    /**
     * A null view is ignored here, where ViewCompat would throw NullPointerException.
     */
    public static void requestInsets(View view) {
        if (view != null) {
            view.requestApplyInsets();
        }
    }
}
