/*
 * Plain mutable slots beside a fixed kind; when and on which thread they change is up to the
 * sequencer that owns the holder.
 */
package app.dispatch

import java.util.concurrent.Executor

/**
 * The sequencer's queue for the thread running a task: a task submitted from that thread waits
 * here until the running one returns.
 */
class StateHolder(@JvmField val kind: Int) {
    @JvmField
    var thread: Thread? = null
    @JvmField
    var nextTask: Runnable? = null
    @JvmField
    var nextExecutor: Executor? = null
}
