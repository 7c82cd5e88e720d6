// Stand-in for the CameraX main-thread scheduler (one daemon scheduling thread).
package support;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class Schedulers {
    /**
     * Runs tasks on its own thread, not on the main looper that CameraX uses.
     */
    private static final ScheduledExecutorService MAIN = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "CameraX-main");
        t.setDaemon(true);
        return t;
    });

    public static ScheduledExecutorService main() { return MAIN; }
}
