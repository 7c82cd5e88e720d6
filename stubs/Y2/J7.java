// Stand-in for the SDK's main-thread runner.
package Y2;

import android.os.Handler;
import android.os.Looper;

public final class J7 {
    public static void d(kotlin.jvm.functions.Function0 action) {
        new Handler(Looper.getMainLooper()).post(action::invoke);
    }
}
