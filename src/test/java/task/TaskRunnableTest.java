/*
 * Runs a one-off task through TaskRunnable and reads the completer's future for each way of
 * ending: success yields an M1.m_2 holding M1.g_2.c, while error and failure both yield an M1.k.
 * The start line under the Task tag must carry the task name, the ID, and the %task_name value as
 * its unique name.
 */
package task;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ir.dorravo.internal.task.MetrixTask;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * A fixed ID lets the start log line be matched exactly.
     */
    private static final UUID ID = UUID.fromString("00000000-0000-0000-0000-00000000002a");

    /** Ends its work through callback 0 (success), 1 (error) or 2 (failure). */
    private static Object run(int outcome) throws Exception {
        var task = new MetrixTask("SessionEnd", new MetrixTask.Params(ID, new M1.g_2(Map.of("%task_name", "sessionEnd")), 0)) {
            public void h(k2.h_2 callbacks) {
                List.of(callbacks.onSuccess, callbacks.onError, callbacks.onFailure).get(outcome).invoke();
            }
        };
        var completer = new m0.h_2();
        new TaskRunnable(task, completer, 2).invoke();
        // get() has no time limit, so run returns only after the chosen callback has completed the
        // completer.
        return completer.future.get();
    }

    @Test
    public void startLogsAndRunsTheTaskWhoseOutcomeCompletes() throws Exception {
        var success = (M1.m_2) run(0);
        assertSame(M1.g_2.c, success.outputData);
        assertTrue(ShadowLog.getLogsForTag("Task").stream().anyMatch(log -> log.msg.equals(
                "Task SessionEnd started {Work Id=" + ID + ", Unique Name=sessionEnd, Attempt=1}")));
        assertTrue(run(1) instanceof M1.k);
        assertTrue(run(2) instanceof M1.k);
    }
}
