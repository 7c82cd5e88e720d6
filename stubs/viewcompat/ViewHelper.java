// Stand-in for ViewCompat.animate.
package viewcompat;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * Returns the framework animator, not ViewCompat's cached ViewPropertyAnimatorCompat.
     */
    public static ViewPropertyAnimator animate(View view) {
        return view.animate();
    }
}
