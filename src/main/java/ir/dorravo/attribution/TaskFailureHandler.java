/*
 * Logs a task's failure, then returns whatever the failure callback returns.
 */
package ir.dorravo.attribution;

import ir.dorravo.internal.task.MetrixTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The error path of a running task: logs the error, then runs the task's failure callback.
 */
public final class TaskFailureHandler extends Lambda implements Function0 {
    public final MetrixTask task;
    public final Function0 onFailure;

    /**
     * The completer and kind are accepted but not stored; only task and onFailure are used.
     */
    public TaskFailureHandler(MetrixTask task, Function0 onFailure, m0.h_2 completer, int kind) {
        super(0);
        this.task = task;
        this.onFailure = onFailure;
    }

    @Override
    public Object invoke() {
        // Logging comes first, so the warning appears even when onFailure throws.
        logging.Logger.shared.warn("Task", "Task " + task.m0 + " failed");
        return onFailure.invoke();
    }
}
