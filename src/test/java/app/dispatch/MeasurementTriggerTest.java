/*
 * Tests TriggerRegistrar against a MeasurementHost. Pending trigger URIs are sent one at a time
 * through the host's backend. Each success is appended to host.triggers and merged into the stored
 * uri preference, and each failure is retried after a doubling delay. register() advances the main
 * looper far enough for every scheduled attempt to run, then checks that the registrar is idle
 * with its delay back at 1.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import com.google.common.util.concurrent.ListenableFuture;
import java.time.Duration;
import java.util.*;
import java.util.function.Function;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTriggerTest {
    final MeasurementHost host = new MeasurementHost("app1");
    final TriggerRegistrar registrar = new TriggerRegistrar(host);
    final TriggerUri t1 = new TriggerUri("https://example.com/t1", 5, 300);
    String sent = "";

    void register() {
        registrar.registerNext();
        // Twenty seconds covers the full retry run, whose last attempt comes at 7 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(registrar.registering);
        assertEquals(1, registrar.retryDelay);
    }

    @Test
    public void successSavesTriggersAndRegistersNext() {
        host.store.triggerUris().put(2, 100L);
        // The delay starts at 4, but register() asserts 1 afterwards, so a successful pass resets
        // it.
        registrar.retryDelay = 4;
        registrar.pendingUris().addAll(List.of(t1, new TriggerUri("http://example.com/t2", 1, 50)));
        register();
        assertEquals(List.of(t1.uri, "http://example.com/t2"), host.triggers);
        assertArrayEquals(new int[] {1, 2, 5}, host.store.uriPref.value.getIntArray("uriSources"));
        // The stored (2, 100) pair merges with t2's (1, 50) and t1's (5, 300). Sources come out as
        // 1, 2, 5 with their timestamps kept aligned.
        assertArrayEquals(new long[] {50, 100, 300}, host.store.uriPref.value.getLongArray("uriTimestamps"));
    }

    @Test
    public void failureRetriesAfter1_2_4sThenResets() {
        TriggerUri bad = new TriggerUri("u1", 5, 300);
        long start = SystemClock.uptimeMillis();
        Function<String, ListenableFuture<?>> backend = host.backend;
        // Wraps the backend so each attempt logs its URI and millisecond offset before delegating.
        host.backend = uri -> {
            sent += uri + "@" + (SystemClock.uptimeMillis() - start) + " ";
            return backend.apply(uri);
        };
        registrar.pendingUris().add(bad);
        register();
        // Attempts fall at 0, 1000, 3000 and 7000 ms, gaps of 1, 2 and 4 s. After the last one the
        // URI stays pending and no further attempt is made.
        assertEquals("u1@0 u1@1000 u1@3000 u1@7000 ", sent);
        assertEquals(List.of(bad), registrar.pendingUris());
    }
}
