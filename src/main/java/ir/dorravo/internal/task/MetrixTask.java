/*
 * Base for named background tasks that carry their parameters. A subclass's h starts the work and
 * reports through the callbacks object. The static g logs a finished task's outcome with its name
 * and work id.
 */
package ir.dorravo.internal.task;

import kotlin.Pair;

/**
 * A background task. h starts its work; the work reports through one of the three callbacks.
 */
public abstract class MetrixTask {
    public final String m0;
    public final Params Y;

    protected MetrixTask(String name, Params params) {
        this.m0 = name;
        this.Y = params;
    }

    public static void g(MetrixTask task, String outcome) {
        // Needs Y.a to be non-null, because toString is called on it for the Work Id pair.
        logging.Logger.shared.info("Task", "Task " + task.m0 + " finished: " + outcome, new Pair("Work Id", task.Y.a.toString()));
    }

    public abstract void h(k2.h_2 callbacks);

    /** Work id, input data and run attempt (0 on the first run). */
    public static final class Params {
        public final Object a;
        public final M1.g_2 b;
        public final int c;

        public Params(Object workId, M1.g_2 input, int attempt) {
            this.a = workId;
            this.b = input;
            this.c = attempt;
        }
    }
}
