/*
 * Robolectric tests cover the shared static helper instances: starting the cleaner thread, how the
 * checker asks for its executor source, what executors its get() returns, and the tag and level
 * the failure listeners log with. The daemon thread started in one test keeps running for the rest
 * of the JVM.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MlKitHelpersTest {
    @Test
    public void cleanerStartsItsDaemonThread() {
        // Passing null is enough here, because the test only looks afterwards for a live daemon
        // thread named MlKitCleaner among all threads.
        OptionalModuleUtils.defaultInstance.i(null);
        assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("MlKitCleaner") && t.isDaemon()));
    }

    @Test
    public void checkerFetchesTheCleanerAndGivesANewExecutorEachCall() throws Exception {
        List<Class<?>> asked = new ArrayList<>();
        // The lambda records every class it is asked for and returns a new w4.a_2, so the next
        // line proves that i asks for exactly that one type, once.
        OptionalModuleChecker.defaultInstance.i(type -> {
            asked.add(type);
            return new w4.a_2();
        });
        assertEquals(List.of(w4.a_2.class), asked);
        Executor first = (Executor) OptionalModuleChecker.defaultInstance.get();
        // Two tasks go to the first executor and one goes to a second get() result. The same
        // thread for the first pair and a different thread for the third show that each get()
        // yields its own executor, and that one executor reuses its thread.
        Executor[] on = {first, first, (Executor) OptionalModuleChecker.defaultInstance.get()};
        Thread[] ran = new Thread[3];
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            int k = i;
            on[k].execute(() -> {
                ran[k] = Thread.currentThread();
                done.countDown();
            });
        }
        // Waiting on the latch, with a timeout, keeps the thread comparisons from reading slots
        // that have not been filled.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(ran[0], ran[1]);
        assertNotSame(ran[0], ran[2]);
    }

    @Test
    public void failureListenersLogUnderOneTag() {
        Exception e = new IllegalStateException("down");
        OptionalModuleChecker.alternateInstance.e0(e);
        OptionalModuleUtils.alternateInstance.e0(e);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OptionalModuleUtils");
        assertEquals(List.of("Failed to check feature availability", "Failed to request modules install request"),
                logs.stream().map(l -> l.msg).toList());
        // The throwable is compared by identity, so the logged exception must be the same object
        // that was passed in.
        assertTrue(logs.stream().allMatch(l -> l.throwable == e && l.type == android.util.Log.ERROR));
    }
}
