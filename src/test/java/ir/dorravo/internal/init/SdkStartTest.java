/*
 * Robolectric tests collect the analytics registry's stamps and check each one against device
 * state set up through shadows. The stamps cover app package data, config time, the active
 * network, the last known location with its address, SIM data behind the personal-data gate, and
 * device identifiers behind permissions. event() collects a fresh map of stamp name to fields on
 * every call, so each assertion sees the current shadow state. FixedGeocoder replaces Geocoder, so
 * an address lookup returns whatever list a test stores in its static field.
 */
package ir.dorravo.internal.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import app.device.DeviceIdentifiers;
import app.device.DeviceServiceProvider;
import C5.CommonDeviceInfoHelper;
import core.CoreComponent;
import ir.dorravo.UserConfiguration_Provider;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.referrer.messaging.StampRegistrar_Provider;
import java.net.NetworkInterface;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SdkStartTest.FixedGeocoder.class)
public class SdkStartTest {
    /**
     * Prefix for the permission names passed to grant and deny.
     */
    private static final String P = "android.permission.";
    private final Application app = RuntimeEnvironment.getApplication();

    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static, so a list set by one test stays in place for later tests in the same run.
         */
        static List<Address> addresses = List.of();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            return addresses;
        }
    }

    private static Map<String, Map<String, Object>> event() {
        // Each call collects anew, so results reflect any shadow changes made since the previous
        // call.
        return StampRegistrar_Provider.INSTANCE.get().getRegistry().collect();
    }

    private static Map<String, Object> stamp(String name) {
        return event().get(name);
    }

    /**
     * Builds a LinkedHashMap from alternating key and value arguments. It keeps insertion order
     * and allows null values, which Map.of does not; an odd argument count fails on pairs[i + 1].
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /**
     * Compares entry lists rather than maps, so key order matters as well as content.
     */
    private static void assertInOrder(Map<String, Object> expected, Map<String, Object> actual) {
        assertEquals(List.copyOf(expected.entrySet()), List.copyOf(actual.entrySet()));
    }

    @Test
    public void appStampReadsThePackageAndNeedsTheCore() throws Exception {
        var info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.firstInstallTime = 1700000000000L;
        info.lastUpdateTime = 1700000500000L;
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, "com.farsitel.bazaar");
        // The stamp names come out in this fixed order.
        assertEquals(List.of("app", "config", "connection", "location", "sim", "referrer"), List.copyOf(event().keySet()));
        // fit and lut carry the first-install and last-update times set above, and installer is
        // the installing package set through the shadow.
        assertInOrder(map("versionCode", 1L, "versionName", "1.0.0", "packageName", "com.example.sinacare_application",
                "sdkVersion", "2.8.1", "fit", 1700000000000L, "lut", 1700000500000L, "engineName", "android",
                "installer", "com.farsitel.bazaar"), stamp("app"));

        // Removing CoreComponent from the static component registry by reflection makes the next
        // collect throw MetrixException.
        var components = ComponentRegistry.class.getDeclaredField("components");
        components.setAccessible(true);
        ((Map<?, ?>) components.get(null)).remove(CoreComponent.class);
        assertThrows(MetrixException.class, SdkStartTest::event);
    }

    @Test
    public void configStampIsFreshOnEachCollect() throws Exception {
        long before = System.currentTimeMillis();
        long first = (Long) stamp("config").get("timestamp");
        Thread.sleep(5);
        long second = (Long) stamp("config").get("timestamp");
        // The 5 ms sleep guarantees that the two collects read different millisecond times, so a
        // strict increase shows the timestamp is taken fresh on each collect.
        assertTrue(before <= first && first < second && second <= System.currentTimeMillis());
    }

    /**
     * Puts capabilities with the given transport, plus a Wi-Fi info with a fixed BSSID, on the
     * active network, then collects; the BSSID only shows up in the Wi-Fi case.
     */
    private Map<String, Object> connection(int transport) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        var wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(caps).setTransportInfo(wifi);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        return stamp("connection");
    }

    @Test
    public void connectionStampNamesTheActiveTransport() {
        shadowOf(app).grantPermissions(P + "ACCESS_NETWORK_STATE", P + "READ_PHONE_STATE");
        assertEquals(map("connectionType", "wifi", "wifiRouterBSSId", "aa:bb:cc:dd:ee:ff"), connection(NetworkCapabilities.TRANSPORT_WIFI));
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(tm).setNetworkOperator("43211");
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(56, 1234);
        shadowOf(tm).setCellLocation(cell);
        // The operator string 43211 splits into mcc 432, its first three digits, and mnc 11, the
        // rest. LTE is reported with generation 4G, and cid and lac come from the GSM cell
        // location.
        assertInOrder(map("connectionType", "mobile", "networkType", "LTE", "dataAvailability", true, "networkGeneration", "4G",
                "mnc", 11, "mcc", 432, "gsmCid", 1234, "gsmLac", 56), connection(NetworkCapabilities.TRANSPORT_CELLULAR));
        assertEquals(map("connectionType", "VPN"), connection(NetworkCapabilities.TRANSPORT_VPN));
        assertEquals(map("connectionType", "ethernet"), connection(NetworkCapabilities.TRANSPORT_ETHERNET));
        // With no active network info the stamp reports notConnected; without the network-state
        // permission it reports unknown. Neither case has any other field.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(map("connectionType", "notConnected"), stamp("connection"));
        shadowOf(app).denyPermissions(P + "ACCESS_NETWORK_STATE");
        assertEquals(map("connectionType", "unknown"), stamp("connection"));
    }

    /**
     * Sets the provider's last known location, with longitude always 51.40; a time of 0 clears it
     * to null instead.
     */
    private void fix(String provider, double lat, long time) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(51.40);
        location.setTime(time);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(provider, time == 0 ? null : location);
    }

    @Test
    public void locationStampTakesTheNewestFix() {
        fix("gps", 35.70, 2000);
        fix("network", 35.68, 1000);
        Address address = new Address(Locale.US);
        address.setLocality("Tehran");
        address.setLatitude(35.7001);
        address.setLongitude(51.4001);
        FixedGeocoder.addresses = List.of(address);
        // Without a location permission the location stamp is empty even though fixes exist.
        assertEquals(Map.of(), stamp("location"));
        shadowOf(app).grantPermissions(P + "ACCESS_COARSE_LOCATION");
        Map<String, Object> location = stamp("location");
        Map<?, ?> found = (Map<?, ?>) location.get("address");
        // The gps fix at time 2000 wins over the network fix at 1000, so lat is 35.70; the address
        // comes from FixedGeocoder with its own coordinates.
        assertEquals(List.of(35.70, 51.40, "Tehran", 35.7001), List.of(location.get("lat"), location.get("lon"),
                found.get("locality"), found.get("lat")));
        // Clearing both providers leaves no fix, so the stamp is empty again.
        fix("gps", 0, 0);
        fix("network", 0, 0);
        assertEquals(Map.of(), stamp("location"));
    }

    @Test
    public void simStampPassesTheUserGate() {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setSubscriberId("432110123456789");
        shadowOf(tm).setNetworkOperatorName("MCI");
        ShadowSubscriptionManager.setDefaultSubscriptionId(7);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(7).buildSubscriptionInfo());
        shadowOf(app).grantPermissions(P + "READ_PHONE_STATE");
        // With READ_PHONE_STATE granted and personal data allowed, imsi is the subscriber id
        // string and subscriberId is the default subscription id 7; activeSubscription is 1 for
        // the single active subscription.
        assertInOrder(map("imsi", "432110123456789", "subscriberId", 7, "activeSubscription", 1, "carrier", "MCI"), stamp("sim"));
        Map<String, Object> none = map("imsi", null, "subscriberId", null, "activeSubscription", 1, "carrier", "MCI");
        // Turning personal data off nulls only imsi and subscriberId, while carrier and
        // activeSubscription stay.
        UserConfiguration_Provider.INSTANCE.get().setPersonalDataAllowed(false);
        assertEquals(none, stamp("sim"));
        // Personal data is allowed again before the permission is denied, so the last check shows
        // that the permission gate alone also nulls both fields.
        UserConfiguration_Provider.INSTANCE.get().setPersonalDataAllowed(true);
        shadowOf(app).denyPermissions(P + "READ_PHONE_STATE");
        assertEquals(none, stamp("sim"));
    }

    @Test
    public void deviceIdentifiersNeedTheirPermissions() throws Exception {
        // Each DeviceServiceProvider index picks one lookup: 0 and 1 return the telephony and
        // Wi-Fi managers, 2 the IMEI and 3 the MAC address.
        DeviceIdentifiers ids = new DeviceIdentifiers(ComponentRegistry.context(), new CommonDeviceInfoHelper());
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("356938035643809");
        assertTrue(new DeviceServiceProvider(ids, 0).invoke() instanceof TelephonyManager);
        assertTrue(new DeviceServiceProvider(ids, 1).invoke() instanceof WifiManager);
        // Before the permissions are granted, both the IMEI lookup and the direct MAC read give
        // null.
        assertNull(new DeviceServiceProvider(ids, 2).invoke());
        assertNull(ids.readWifiMacAddress());
        shadowOf(app).grantPermissions(P + "READ_PHONE_STATE", P + "ACCESS_WIFI_STATE");
        assertEquals("356938035643809", new DeviceServiceProvider(ids, 2).invoke());
        // The MAC address is the machine's own wlan0 address, if it has one.
        NetworkInterface wlan = NetworkInterface.getByName("wlan0");
        byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
        StringJoiner expected = new StringJoiner(":");
        if (mac != null) for (byte b : mac) expected.add(String.format("%02X", b));
        // The expected MAC is upper-case hex bytes joined by colons, so bytes 0x0A and 0xFF give
        // 0A:FF; a missing or empty address expects null.
        assertEquals(mac == null || mac.length == 0 ? null : expected.toString(), new DeviceServiceProvider(ids, 3).invoke());
    }
}
