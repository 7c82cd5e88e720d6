// Stand-in for a merged CameraX Runnable that hands its task on to an executor.
package session;

import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    public final int kind;
    private final Executor executor;
    private final Object task;

    public TaskRunnable(int kind, Executor executor, Object task) {
        this.kind = kind;
        this.executor = executor;
        this.task = task;
    }

    @Override public void run() { executor.execute((Runnable) task); }
}
