// Stand-in for the ML Kit TaskQueue: runs a call on an executor and completes a task with it.
package tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskQueue {
    public PendingTask submit(Executor executor, Callable<?> call, cancel.CancelToken token) {
        TaskSource source = new TaskSource();
        executor.execute(() -> {
            if (token.cancelled) {
                source.setException(new CancellationException("Cancelled"));
                return;
            }
            try {
                source.setResult(call.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.task;
    }
}
