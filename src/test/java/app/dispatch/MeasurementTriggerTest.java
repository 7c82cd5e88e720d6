package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import com.google.common.util.concurrent.Futures;
import java.time.Duration;
import java.util.*;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTriggerTest {
    final MeasurementHost host = new MeasurementHost("app1");
    final TriggerRegistrar registrar = new TriggerRegistrar(host);
    final TriggerUri t1 = new TriggerUri("u1", 5, 300);
    String sent = "";

    void register(boolean ok) {
        long start = SystemClock.uptimeMillis();
        host.backend = uri -> {
            sent += uri + "@" + (SystemClock.uptimeMillis() - start) + " ";
            return ok ? Futures.immediateFuture(null) : Futures.immediateFailedFuture(new Exception());
        };
        registrar.registerNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(registrar.registering);
        assertEquals(1, registrar.retryDelay);
    }

    @Test
    public void successSavesTriggersAndRegistersNext() {
        host.store.triggerUris().put(2, 100L);
        registrar.retryDelay = 4;
        registrar.pendingUris().addAll(List.of(t1, new TriggerUri("u2", 1, 50)));
        register(true);
        assertEquals("u1@0 u2@0 ", sent);
        assertArrayEquals(new int[] {1, 2, 5}, host.store.uriPref.value.getIntArray("uriSources"));
        assertArrayEquals(new long[] {50, 100, 300}, host.store.uriPref.value.getLongArray("uriTimestamps"));
    }

    @Test
    public void failureRetriesAfter1_2_4sThenResets() {
        registrar.pendingUris().add(t1);
        register(false);
        assertEquals("u1@0 u1@1000 u1@3000 u1@7000 ", sent);
        assertEquals(List.of(t1), registrar.pendingUris());
    }
}
