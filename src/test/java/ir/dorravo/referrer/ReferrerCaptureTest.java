package ir.dorravo.referrer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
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

@RunWith(RobolectricTestRunner.class)
public class ReferrerCaptureTest {
    private static final String BAZAAR = "com.farsitel.bazaar", MYKET = "ir.mservices.market";
    private final Application app = RuntimeEnvironment.getApplication();
    private final String own = app.getPackageName();

    /** The AppGallery provider: one row or none, keeping the selection it was asked with. */
    public static class HuaweiProvider extends ContentProvider {
        static String[] row;
        static int queries;
        static String[] asked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queries++;
            asked = args;
            MatrixCursor cursor = new MatrixCursor(new String[] {"referrer", "click", "install"});
            if (row != null) cursor.addRow(row);
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A store's referrer service: answers the package it is asked for. */
    private static Binder store(String referrer) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeBundle(answer(referrer + "&for=" + data.readString()));
                return true;
            }
        };
    }

    private static Bundle answer(String referrer) {
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", referrer);
        bundle.putLong("install_begin_timestamp_seconds", 1700000100L);
        bundle.putLong("referrer_click_timestamp_seconds", 1700000000L);
        return bundle;
    }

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
        for (ReferrerData data : controller().getStore().a()) if (data.store.equals(source.name())) return data.e;
        return null;
    }

    private static long failures(SourceType source) {
        return ShadowLog.getLogsForTag("Referrer").stream().filter(l -> l.msg.equals(source + " referrer data request failed")).count();
    }

    private void huawei(String... row) {
        HuaweiProvider.row = row;
        HuaweiProvider.queries = 0;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.huawei.appmarket.commondata";
        info.packageName = "com.huawei.appmarket";
        info.name = HuaweiProvider.class.getName();
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        Robolectric.buildContentProvider(HuaweiProvider.class).create(info);
    }

    private void service(String pkg, String name, String action, Binder binder) {
        ComponentName service = new ComponentName(pkg, name);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(action));
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
    }

    private void bazaarVersion(long version) {
        PackageInfo info = new PackageInfo();
        info.packageName = BAZAAR;
        info.setLongVersionCode(version);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void preInitializeRegistersTheComponentOnlyWithACore() throws Exception {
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
        huawei("utm_source=hw", "1700000000", "1700000100");
        start();
        ReferrerData data = controller().getStore().a().iterator().next();
        assertEquals(List.of("HUAWEI", "utm_source=hw", 1700000100L, 1700000000L, TimeUnit.SECONDS, true),
                List.of(data.store, data.e, data.installTime.value, data.clickTime.value, data.clickTime.unit, data.available));
        assertEquals(List.of(own), List.of(HuaweiProvider.asked));
        for (String[] row : new String[][] {null, {"r", "soon", "1"}}) {
            HuaweiProvider.row = row;
            start();
            assertEquals(1, failures(SourceType.HUAWEI));
            assertEquals(false, outcome(SourceType.HUAWEI));
        }
    }

    @Test
    public void cafeBazaarBindsOrBroadcastsAndTimesOut() {
        bazaarVersion(1700299);
        start();
        assertEquals(1, failures(SourceType.CAFEBAZAAR));

        bazaarVersion(1700300);
        start();
        app.sendBroadcast(new Intent("com.farsitel.bazaar.referrer.get").putExtra("response", answer("utm_source=bz")));
        shadowOf(getMainLooper()).idle();
        assertEquals("utm_source=bz", referrer(SourceType.CAFEBAZAAR));

        start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(outcome(SourceType.CAFEBAZAAR));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, failures(SourceType.CAFEBAZAAR));

        service(BAZAAR, BAZAAR + ".referrerprovider.ReferrerProviderServiceImpl", "com.cafebazaar.referrer.BIND",
                store("utm_source=bs"));
        start();
        shadowOf(getMainLooper()).idle();
        assertEquals("utm_source=bs&for=" + own, referrer(SourceType.CAFEBAZAAR));
    }

    @Test
    public void myketIsBoundOnlyWhenItsServiceResolves() {
        start();
        assertEquals(1, failures(SourceType.MYKET));
        service(MYKET, MYKET + ".InstallReferrerService", "ir.mservices.market.InstallReferrerService.BIND",
                store("utm_source=mk"));
        start();
        shadowOf(getMainLooper()).idle();
        assertEquals("utm_source=mk&for=" + own, referrer(SourceType.MYKET));
    }

    @Test
    public void capturedSourceIsReportedNotAskedAgain() {
        huawei("utm_source=hw", "1", "2");
        ReferrerInitializer initializer = new ReferrerInitializer();
        initializer.preInitialize(app);
        initializer.postInitialize(app);
        controller().getLifecycle().getOutcomes().clear();
        initializer.postInitialize(app);
        assertEquals(1, HuaweiProvider.queries);
        assertEquals(true, outcome(SourceType.HUAWEI));
    }

    @Test
    public void referrerDeeplinksOpenDirectlyOrByToken() throws Exception {
        bazaarVersion(1);
        huawei("is_deeplink=true&metrix_deeplink=bXlhcHA6Ly9wcm9kdWN0LzQy", "1", "2");
        start();
        assertEquals(Uri.parse("myapp://product/42"), shadowOf(app).getNextStartedActivity().getData());

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("myapp://product/7"));
            Bundle settings = new Bundle();
            settings.putString(AttributionInitializer.BASE_URL, server.url("/").toString());
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(own).applicationInfo.metaData = settings;
            HuaweiProvider.row = new String[] {"is_deeplink%3Dtrue%26metrix_token%3DT", "1", "2"};
            start();
            assertEquals("/deeplink?token=T", server.takeRequest(5, TimeUnit.SECONDS).getPath());
            Intent opened = null;
            for (int i = 0; i < 250 && opened == null; i++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
                opened = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(Uri.parse("myapp://product/7"), opened.getData());
        }
    }
}
