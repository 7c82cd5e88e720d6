// Stand-in for the CameraX Threads.checkMainThread.
package Y2;

import android.os.Looper;

public final class h5_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not in application's main thread");
    }
}
