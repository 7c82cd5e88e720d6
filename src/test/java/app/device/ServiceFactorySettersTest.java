/*
 * Robolectric tests for ServiceFactory kinds that register listeners or write SDK state, plus two
 * lazily built internals and a string property writer. run invokes one kind and then idles the
 * main looper, so any work the kind posted there has finished before the assertions. The tests
 * read and change SDK state through the providers, and store() reaches the Analytics module's
 * PersistentStore through ComponentRegistry.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import app.dispatch.DispatchHandler;
import com.squareup.moshi.JsonAdapter;
import ir.dorravo.UserIdProvider_Provider;
import ir.dorravo.analytics.AnalyticsInitializer;
import ir.dorravo.analytics.UserAttributesHolder_Provider;
import ir.dorravo.analytics.di.Session_Provider;
import ir.dorravo.analytics.messaging.User;
import ir.dorravo.attribution.AttributionManager_Provider;
import ir.dorravo.attribution.DeeplinkLauncher_Provider;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.internal.PropertyStore;
import ir.dorravo.internal.PersistentStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactorySettersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    private static Object run(int kind, Object owner) {
        Object result = new ServiceFactory(kind, owner).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private static PersistentStore store() {
        return ((AnalyticsInitializer) ComponentRegistry.getComponent("Analytics")).store;
    }

    @Test
    public void genderIsStoredAndSignalledOnlyOnChange() throws Exception {
        var holder = UserAttributesHolder_Provider.INSTANCE.get();
        // The listener records each value that the holder's e emits.
        holder.e.b((kotlin.jvm.functions.Function1) changed -> seen.add(changed));
        // Setting MALE twice stores MALE but signals only once, because the second call changes
        // nothing.
        run(7, o5.c_2.MALE);
        run(7, o5.c_2.MALE);
        assertEquals(o5.c_2.MALE, ((User) holder.d.getValue()).p);
        assertEquals(List.of(true), seen);

        // Reflection removes Analytics from the registry's private static map, making that
        // component unavailable.
        var components = ComponentRegistry.class.getDeclaredField("components");
        components.setAccessible(true);
        ((Map<?, ?>) components.get(null)).remove("Analytics");
        // Without the component, kind 7 neither changes the gender nor signals, and run still
        // returns normally.
        run(7, o5.c_2.FEMALE);
        assertEquals(o5.c_2.MALE, ((User) holder.d.getValue()).p);
        assertEquals(1, seen.size());
    }

    @Test
    public void sessionListenersGetTheCurrentSessionWhenOneRuns() {
        var state = Session_Provider.INSTANCE.get().b;
        // a is still true, so no session runs and the id listener receives nothing.
        run(8, (ir.dorravo.analytics.SessionIdListener) seen::add);
        assertEquals(List.of(), seen);
        state.a = false;
        state.b = "sess-1";
        state.number = 3;
        // Once a session runs, kinds 8 and 9 hand the current id and number to their listeners
        // straight away.
        run(8, (ir.dorravo.analytics.SessionIdListener) seen::add);
        run(9, (ir.dorravo.analytics.SessionNumberListener) seen::add);
        ((kotlin.jvm.functions.Function1) state.d.get(0)).invoke("sess-2");
        ((kotlin.jvm.functions.Function1) state.e.get(0)).invoke(4);
        // The first entries of d and e forward later ids and numbers to the same listeners, giving
        // this order.
        assertEquals(List.of("sess-1", 3, "sess-2", 4), seen);
    }

    @Test
    public void attributionListenerIsCalledOnceAttributionIsCaptured() {
        var manager = AttributionManager_Provider.INSTANCE.get();
        ir.dorravo.attribution.AttributionListener listener = seen::add;
        // Kind 10 stores the listener in manager.h but calls nothing until an attribution is
        // captured.
        run(10, listener);
        assertSame(listener, manager.h);
        assertEquals(List.of(), seen);
        manager.attribution = "campaign-a";
        // With attribution set and the flag named by j[0] true in f.values, the second call
        // delivers campaign-a.
        manager.f.values.put(ir.dorravo.attribution.AttributionManager.j[0].getName(), true);
        run(10, listener);
        assertEquals(List.of("campaign-a"), seen);
    }

    @Test
    public void pendingDeeplinkLaunchesOnce() {
        var launcher = DeeplinkLauncher_Provider.INSTANCE.get();
        Uri uri = Uri.parse("myapp://product/42");
        launcher.g = uri;
        launcher.i = true;
        ir.dorravo.attribution.DeeplinkListener listener = deeplink -> seen.add(deeplink);
        // With a URI in g and i set, kind 11 passes the URI to the listener and starts an activity
        // with it as data.
        run(11, listener);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(List.of(uri, uri), List.of(seen.get(0), started.getData()));
        // A second call does neither, so the pending deeplink is delivered once.
        run(11, listener);
        assertEquals(1, seen.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void userIdChangesReachTheListener() {
        run(13, (ir.dorravo.UserIdListener) seen::add);
        // After kind 13, calling c on the provider's f.c with u-42 reaches the listener.
        UserIdProvider_Provider.INSTANCE.get().f.c.c("u-42");
        assertEquals(List.of("u-42"), seen);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void lazyInternals() throws Exception {
        // Kind 14 on the store yields a Moshi adapter for a String-to-Long map, and {s=5}
        // round-trips through it.
        var adapter = (JsonAdapter<Map<String, Long>>) run(14, store());
        assertEquals(Map.of("s", 5L), adapter.fromJson(adapter.toJson(Map.of("s", 5L))));

        // Kind 22 on AndroidIdProvider returns the android_id secure setting that the test puts in
        // place.
        Settings.Secure.putString(app.getContentResolver(), "android_id", "a1b2c3");
        assertEquals("a1b2c3", run(22, new C5.AndroidIdProvider(app)));
    }

    @Test
    public void stringSettingIsWrittenUnderItsKey() {
        // The value lands under the key given to DispatchHandler, user_id, not under the
        // property's own name, userId.
        new DispatchHandler(31, "user_id", store()).setPropertyValue(new PropertyStore.Property("userId", null), "u-7");
        assertEquals("u-7", store().preferences.getString("user_id", null));
    }
}
