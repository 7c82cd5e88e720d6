// Stand-in for the completion listener of Guava's ExecutionSequencer.submitAsync.
package work;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import concurrent.OrderedExecutor;
import concurrent.TrackedTask;

public final class SequenceCleanup implements Runnable {
    private final TrackedTask task;
    private final SettableFuture<Object> placeholder;
    private final ListenableFuture<?> previous;
    private final ListenableFuture<?> output;
    private final OrderedExecutor executor;

    public SequenceCleanup(TrackedTask task, SettableFuture<Object> placeholder, ListenableFuture<?> previous,
            ListenableFuture<?> output, OrderedExecutor executor, int kind) {
        this.task = task;
        this.placeholder = placeholder;
        this.previous = previous;
        this.output = output;
        this.executor = executor;
    }

    /** The next task waits for this one; a cancelled output cancels the task only if it has not started. */
    @Override
    public void run() {
        if (task.isDone()) {
            placeholder.setFuture(previous);
        } else if (output.isCancelled() && executor.trySetCancelled()) {
            task.cancel(false);
        }
    }
}
