// Stand-in for the CameraX DefaultSurfaceProcessor: keeps its outputs, runs tasks on its executor.
package U;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class g_2 {
    public final AtomicBoolean e = new AtomicBoolean();
    public final List<o_2> outputs = new CopyOnWriteArrayList<>();
    private final Executor executor;

    public g_2(Executor executor) { this.executor = executor; }

    /** Runs task, or onReleased when the processor is released or rejects work. */
    public void b(Runnable task, Runnable onReleased) {
        try {
            executor.execute(() -> (e.get() ? onReleased : task).run());
        } catch (RejectedExecutionException ex) {
            onReleased.run();
        }
    }
}
