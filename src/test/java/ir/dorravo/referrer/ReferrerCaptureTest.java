/*
 * Exercises referrer capture under Robolectric: each test sets up install sources (a content
 * provider row, a bound service or a broadcast receiver), re-runs the application's onCreate
 * through start(), and reads the result back from the controller. Outcomes per SourceType are
 * true, false, or null while still pending. Captured values come from referrer(), and failures
 * from counting one log line under the Referrer tag. Sources that answer asynchronously need the
 * main looper idled before anything is asserted.
 */
package ir.dorravo.referrer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import core.CoreComponent;
import ir.dorravo.SourceType;
import ir.dorravo.attribution.AttributionInitializer;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.internal.init.ComponentNotAvailableException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import stores.AppGalleryProvider;
import stores.ReferrerService;

@RunWith(RobolectricTestRunner.class)
public class ReferrerCaptureTest {
    private static final String BAZAAR = "com.farsitel.bazaar", MYKET = "ir.mservices.market";
    private final Application app = RuntimeEnvironment.getApplication();
    private final String own = app.getPackageName();

    /**
     * Clearing ShadowLog first makes failures() count only this run; calling onCreate again starts
     * a fresh capture pass.
     */
    private void start() {
        ShadowLog.reset();
        app.onCreate();
    }

    private static ReferrerStateController controller() {
        return ReferrerStateController_Provider.INSTANCE.get();
    }

    private static Boolean outcome(SourceType source) {
        return controller().getLifecycle().getOutcomes().get(source);
    }

    private static String referrer(SourceType source) {
        // Returns the e of the first entry whose store equals the enum name, such as "HUAWEI", or
        // null if no entry matches.
        for (ReferrerData data : controller().getStore().a()) if (data.store.equals(source.name())) return data.e;
        return null;
    }

    private static long failures(SourceType source) {
        // Only this exact message counts, so an expected 1 means exactly one failed request in the
        // latest run.
        return ShadowLog.getLogsForTag("Referrer").stream().filter(l -> l.msg.equals(source + " referrer data request failed")).count();
    }

    private AppGalleryProvider huawei() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.huawei.appmarket.commondata";
        info.packageName = "com.huawei.appmarket";
        info.name = AppGalleryProvider.class.getName();
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        // The ProviderInfo is registered first so the authority resolves; the returned instance
        // lets tests change its rows, and later queries see those changes.
        return Robolectric.buildContentProvider(AppGalleryProvider.class).create(info).get();
    }

    private void service(String pkg, String name, String action, boolean byComponent, String referrer) {
        ReferrerService store = new ReferrerService();
        // Every service set up here holds the times 1700000000 and 1700000100 for this package;
        // only the referrer differs.
        store.hold(own, referrer, 1700000000L, 1700000100L);
        ComponentName service = new ComponentName(pkg, name);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(action));
        // Robolectric hands back this binder only for an intent equal to the one the code binds
        // with, so byComponent must match whether that code names the component or only the
        // package.
        Intent bind = byComponent ? new Intent(action).setComponent(service) : new Intent(action).setPackage(pkg);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, store);
    }

    private void bazaarVersion(long version) {
        PackageInfo info = new PackageInfo();
        info.packageName = BAZAAR;
        info.setLongVersionCode(version);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void preInitializeRegistersTheComponentOnlyWithACore() throws Exception {
        // Robolectric has already run onCreate before each test, so the core and referrer keys are
        // removed from the static registry to reproduce a process without a core.
        var field = ComponentRegistry.class.getDeclaredField("components");
        field.setAccessible(true);
        Map<?, ?> components = (Map<?, ?>) field.get(null);
        components.keySet().removeAll(List.of(CoreComponent.class, "Referrer", ReferrerComponent.class));
        assertThrows(ComponentNotAvailableException.class, () -> new ReferrerInitializer().preInitialize(app));
        start();
        assertTrue(ComponentRegistry.getComponent("Referrer") instanceof ReferrerComponent);
    }

    @Test
    public void huaweiRowIsCapturedAndEveryBadAnswerFailsOnce() {
        start();
        assertEquals(1, failures(SourceType.HUAWEI));
        AppGalleryProvider provider = huawei();
        provider.rows.put(own, new String[] {"utm_source=hw", "1700000000", "1700000100"});
        start();
        ReferrerData data = controller().getStore().a().iterator().next();
        // Worked row: column 1 becomes e, column 2 (1700000000) becomes clickTime and column 3
        // (1700000100) becomes installTime, both in seconds.
        assertEquals(List.of("HUAWEI", "utm_source=hw", 1700000100L, 1700000000L, TimeUnit.SECONDS, true),
                List.of(data.store, data.e, data.installTime.value, data.clickTime.value, data.clickTime.unit, data.available));
        // A null row and a row with a non-numeric time, "soon", must each fail once and set the
        // outcome to false.
        for (String[] row : new String[][] {null, {"r", "soon", "1"}}) {
            provider.rows.put(own, row);
            start();
            assertEquals(1, failures(SourceType.HUAWEI));
            assertEquals(false, outcome(SourceType.HUAWEI));
        }
    }

    @Test
    public void cafeBazaarBindsOrBroadcastsAndTimesOut() {
        // Below 1700300 the CAFEBAZAAR request fails within start() itself, before the looper
        // runs.
        bazaarVersion(1700299);
        start();
        assertEquals(1, failures(SourceType.CAFEBAZAAR));

        bazaarVersion(1700300);
        ReferrerService bazaar = new ReferrerService();
        bazaar.hold(own, "utm_source=bz", 1, 2);
        BroadcastReceiver receiver = bazaar.requestReceiver();
        // At 1700300, with no service present, a receiver for the request action answers, and
        // idling the looper delivers its reply.
        app.registerReceiver(receiver, new IntentFilter("com.farsitel.bazaar.referrer.request"), Context.RECEIVER_EXPORTED);
        start();
        shadowOf(getMainLooper()).idle();
        assertEquals("utm_source=bz", referrer(SourceType.CAFEBAZAAR));

        app.unregisterReceiver(receiver);
        start();
        // With nothing answering, the outcome is still null after 9 s and one failure is logged by
        // 10 s, so the wait lies in (9 s, 10 s].
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(outcome(SourceType.CAFEBAZAAR));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, failures(SourceType.CAFEBAZAAR));

        // No receiver is registered now, so "utm_source=bs" can only come from the service bound
        // by its component.
        service(BAZAAR, BAZAAR + ".referrerprovider.ReferrerProviderServiceImpl", "com.cafebazaar.referrer.BIND", true, "utm_source=bs");
        start();
        shadowOf(getMainLooper()).idle();
        assertEquals("utm_source=bs", referrer(SourceType.CAFEBAZAAR));
    }

    @Test
    public void playAndMyketAreBoundOnlyWhenTheirServiceResolves() {
        start();
        assertEquals(1, failures(SourceType.MYKET));
        assertEquals(1, failures(SourceType.GOOGLE_PLAY));
        service(MYKET, MYKET + ".InstallReferrerService", "ir.mservices.market.InstallReferrerService.BIND", false, "utm_source=mk");
        service("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService",
                "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE", false, "utm_source=gp");
        start();
        shadowOf(getMainLooper()).idle();
        assertEquals("utm_source=mk utm_source=gp", referrer(SourceType.MYKET) + " " + referrer(SourceType.GOOGLE_PLAY));
    }

    @Test
    public void capturedSourceIsReportedNotAskedAgain() {
        AppGalleryProvider provider = huawei();
        provider.rows.put(own, new String[] {"utm_source=hw", "1", "2"});
        ReferrerInitializer initializer = new ReferrerInitializer();
        initializer.preInitialize(app);
        initializer.postInitialize(app);
        // With outcomes and rows cleared, HUAWEI can only be reported true from the stored
        // capture, so the second postInitialize must not depend on querying the provider.
        controller().getLifecycle().getOutcomes().clear();
        provider.rows.clear();
        initializer.postInitialize(app);
        assertEquals(true, outcome(SourceType.HUAWEI));
    }

    @Test
    public void referrerDeeplinksOpenDirectlyOrByToken() throws Exception {
        // As with 1700299 above, a low version makes CAFEBAZAAR fail at once instead of waiting on
        // the looper.
        bazaarVersion(1);
        AppGalleryProvider provider = huawei();
        provider.rows.put(own, new String[] {"is_deeplink=true&metrix_deeplink=bXlhcHA6Ly9wcm9kdWN0LzQy", "1", "2"});
        start();
        // The deeplink parameter in the row starts the activity during start() itself, with no
        // server request.
        assertEquals(Uri.parse("myapp://product/42"), shadowOf(app).getNextStartedActivity().getData());

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("myapp://product/7"));
            Bundle settings = new Bundle();
            settings.putString(AttributionInitializer.BASE_URL, server.url("/").toString());
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(own).applicationInfo.metaData = settings;
            // This referrer is URL-encoded, so it must be decoded before the token is read; T must
            // then reach the mock server, set as BASE_URL above, as /deeplink?token=T.
            provider.rows.put(own, new String[] {"is_deeplink%3Dtrue%26metrix_token%3DT", "1", "2"});
            start();
            assertEquals("/deeplink?token=T", server.takeRequest(5, TimeUnit.SECONDS).getPath());
            Intent opened = null;
            // The response is handled off the test thread, so this polls for up to 250 × 20 ms = 5
            // s, idling the main looper each time; if no activity starts, opened stays null and
            // the assertion fails.
            for (int i = 0; i < 250 && opened == null; i++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
                opened = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(Uri.parse("myapp://product/7"), opened.getData());
        }
    }
}
