// Stand-in for the CameraX mainThreadExecutor.
package Y2;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class o5_2 {
    /**
     * A new executor on each call; CameraX hands back one shared main-thread executor.
     */
    public static Executor d() { return new Handler(Looper.getMainLooper())::post; }
}
