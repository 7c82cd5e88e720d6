// Stand-in for the androidx Insets API-29 helper.
package e0;

import android.graphics.Insets;

public final class a_2 {
    public static Insets c(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
