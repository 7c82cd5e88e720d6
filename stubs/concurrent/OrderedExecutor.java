// Stand-in for the TaskNonReentrantExecutor of Guava's ExecutionSequencer.
package concurrent;

import app.dispatch.MultiHandler;
import app.dispatch.StateHolder;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class OrderedExecutor extends AtomicReference<RunState> implements Executor, Runnable {
    public Executor delegate;
    public Object owner;
    private Runnable task;
    private Thread submitting;

    public OrderedExecutor(RunState state) {
        super(state);
    }

    /** A task submitted from the thread that runs the previous one is queued there, not run nested. */
    @Override
    public void execute(Runnable r) {
        if (get() == RunState.CANCELLED) {
            delegate = null;
            owner = null;
            return;
        }
        submitting = Thread.currentThread();
        try {
            StateHolder queue = (StateHolder) ((MultiHandler) owner).second;
            // Guava checks here that no task is already queued and that the delegate is non-null,
            // throwing otherwise; this stub overwrites an earlier queued task and stores a null
            // delegate, which stops the drain loop in run.
            if (queue.thread == submitting) {
                owner = null;
                queue.nextTask = r;
                queue.nextExecutor = delegate;
                delegate = null;
            } else {
                Executor local = delegate;
                delegate = null;
                task = r;
                local.execute(this);
            }
        } finally {
            submitting = null;
        }
    }

    @Override
    public void run() {
        Thread current = Thread.currentThread();
        Runnable local = task;
        task = null;
        if (current != submitting) {
            local.run();
            return;
        }
        StateHolder queue = new StateHolder(7);
        queue.thread = current;
        ((MultiHandler) owner).second = queue;
        owner = null;
        try {
            local.run();
            Runnable next;
            Executor executor;
            while ((next = queue.nextTask) != null && (executor = queue.nextExecutor) != null) {
                queue.nextTask = null;
                queue.nextExecutor = null;
                executor.execute(next);
            }
        } finally {
            queue.thread = null;
        }
    }

    public boolean trySetStarted() {
        return compareAndSet(RunState.NOT_RUN, RunState.STARTED);
    }

    public boolean trySetCancelled() {
        return compareAndSet(RunState.NOT_RUN, RunState.CANCELLED);
    }
}
