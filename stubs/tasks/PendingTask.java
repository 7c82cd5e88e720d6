// Stand-in for the Play services Task.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class PendingTask {
    public interface Step {
        Object then(PendingTask task) throws Exception;
    }

    private final List<Runnable> waiting = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    void finish(Object r, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            // A second completion throws a plain IllegalStateException here, where Play services
            // throws DuplicateTaskCompletionException, a subclass of it.
            if (complete) throw new IllegalStateException("Task is already complete");
            result = r;
            exception = e;
            complete = true;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable x : run) x.run();
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    public PendingTask addOnSuccess(Executor executor, Consumer<Object> listener) {
        whenDone(() -> { if (exception == null) executor.execute(() -> listener.accept(result)); });
        return this;
    }

    public PendingTask addOnFailure(h3.d_2 listener) {
        whenDone(() -> { if (exception != null) TaskExecutors.MAIN.execute(() -> listener.e0(exception)); });
        return this;
    }

    public PendingTask continueWith(Step step) {
        TaskSource next = new TaskSource();
        whenDone(() -> TaskExecutors.MAIN.execute(() -> {
            try {
                // Any exception from the step is stored as it is, where Play services unwraps a
                // RuntimeExecutionException to its cause. This stub also has no cancellation.
                next.setResult(step.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.task;
    }
}
