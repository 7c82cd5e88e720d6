/*
 * Robolectric tests exercise small library pieces wired into the app. They cover registrar
 * discovery from service meta-data, the descriptor builder, a Parcelable record round trip, the
 * SMS API and consent-type constants, the availability flags, and the two clocks of the module
 * helpers. discover() runs both before and after the package manager learns about a service, so
 * the first call shows the empty case.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.pm.ServiceInfo;
import android.os.*;
import app.dispatch.DispatchHandler;
import com.google.android.gms.internal.measurement.*;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sms.retriever.SmsRetrieverClient;

@RunWith(RobolectricTestRunner.class)
public class PlayPiecesTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the names of the discovered registrars, each followed by a space, so no registrars
     * gives the empty string.
     */
    String discover() {
        A2.j_2 holder = new A2.j_2();
        holder.Y = Service.class;
        String names = "";
        for (W3.c_2 c : new DispatchHandler(2, app, holder).discoverComponentRegistrars()) names += c.name + " ";
        return names;
    }

    @Test
    public void discoversRegistrarsInMetaData() {
        assertEquals("", discover());
        ServiceInfo info = new ServiceInfo();
        info.packageName = app.getPackageName();
        info.name = Service.class.getName();
        Bundle meta = info.metaData = new Bundle();
        String key = "com.google.firebase.components:", registrar = "com.google.firebase.components.ComponentRegistrar";
        meta.putString(key + "b.B", registrar);
        meta.putString(key + "a.A", registrar);
        // Only keys with the components prefix whose value is the registrar interface name count:
        // c.C has the wrong value and d.D lacks the prefix, so neither is discovered.
        meta.putString(key + "c.C", "x");
        meta.putString("d.D", registrar);
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        assertEquals("a.A b.B ", discover()); // the Bundle's key order
    }

    @Test
    public void descriptorKeepsLastRegistrar() {
        DispatchHandler builder = new DispatchHandler(2, "f", null);
        // With no registrar added, the descriptor has an empty properties map.
        assertEquals(Map.of(), builder.buildDescriptor().properties);
        Y2.M_2 first = new Y2.M_2(1), second = new Y2.M_2(2);
        builder.addComponentRegistrar(first);
        b4.c_2 one = builder.buildDescriptor();
        builder.addComponentRegistrar(second);
        // A descriptor built earlier keeps the registrar it saw, while a later build maps the same
        // key to the second registrar, so adding a registrar replaces the old one instead of
        // accumulating.
        assertEquals("f" + Map.of(Y2.Q_2.class, first), one.name + one.properties);
        assertEquals(Map.of(Y2.Q_2.class, second), builder.buildDescriptor().properties);
    }

    @Test
    public void recordReadsBackThroughCreator() {
        Parcel p = Parcel.obtain();
        new ParcelableRecord(3, "ab", 1000L).writeToParcel(p, 0);
        // The parcel must be rewound before reading, because after writing its position sits at
        // the end of the data.
        p.setDataPosition(0);
        ParcelableRecord back = ParcelableRecord.CREATOR.createFromParcel(p);
        assertEquals("3 ab 1000", back.count + " " + back.label + " " + back.timestamp);
    }

    @Test
    public void smsApiConsentListsFlagsAndClocks() {
        // An empty anonymous subclass is created only to read the api field it holds.
        V1.e_2 api = new SmsRetrieverClient(app, null, SmsRetrieverClient.API, null, null) {}.api;
        assertSame(SmsRetrieverClient.API, api);
        assertEquals("SmsRetriever.API 10", api.name + " " + api.builder.kind);
        assertEquals("[AD_STORAGE, ANALYTICS_STORAGE][AD_USER_DATA]",
            Arrays.toString(ConsentType.STORAGE.consentTypes) + Arrays.toString(ConsentType.DMA.consentTypes));

        // Both flags are static and shared, so the finally block resets them to keep later tests
        // from seeing them set.
        d2_2.a.set(true);
        R1_2.a.set(true);
        try {
            // With both flags set, the four instances split two true and two false, so a() gives
            // different answers for instances of the same class.
            assertEquals("true false false true", OptionalModuleChecker.defaultInstance.a() + " " + OptionalModuleChecker.alternateInstance.a()
                + " " + OptionalModuleUtils.defaultInstance.a() + " " + new OptionalModuleUtils(7).a());
        } finally {
            d2_2.a.set(false);
            R1_2.a.set(false);
        }

        long up = OptionalModuleUtils.defaultInstance.b();
        // Idling the main looper for two seconds advances the uptime clock that Robolectric
        // controls, so b() of OptionalModuleUtils must grow by exactly 2000 ms. The checker's b()
        // follows wall time, so it is only compared within one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(up + 2000, OptionalModuleUtils.defaultInstance.b());
        assertEquals(System.currentTimeMillis(), OptionalModuleChecker.defaultInstance.b(), 1000);
    }
}
