// Stand-in for the async task of Guava's TrustedListenableFutureTask: the task takes on the callable's future.
package concurrent;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncTaskRunner implements Runnable {
    private final TrackedTask task;
    private final AsyncCallable<?> callable;

    public AsyncTaskRunner(TrackedTask task, AsyncCallable<?> callable) {
        this.task = task;
        this.callable = callable;
    }

    /**
     * Unlike Guava, the running thread is not recorded, so cancel(true) cannot interrupt this
     * call.
     */
    @Override
    public void run() {
        if (task.isDone()) {
            return;
        }
        try {
            ListenableFuture<?> result = callable.call();
            if (result == null) {
                throw new NullPointerException("AsyncCallable.call returned null instead of a Future");
            }
            task.setFuture(result);
        } catch (Throwable t) {
            task.setException(t);
        }
    }
}
