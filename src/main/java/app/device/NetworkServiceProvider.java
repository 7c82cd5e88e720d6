/*
 * Supplies system service managers for NetworkInfoHelper's lazy holders. classId chooses
 * connectivity, telephony or Wi-Fi, and invoke returns null when the service has an unexpected
 * type.
 */
package app.device;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkServiceProvider extends Lambda implements Function0 {
    public final int classId;
    public final NetworkInfoHelper owner;

    public NetworkServiceProvider(NetworkInfoHelper networkInfoHelper, int classId) {
        super(0);
        this.classId = classId;
        this.owner = networkInfoHelper;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Connectivity is looked up on the owner's context itself, whereas the telephony
                // and Wi-Fi lookups go through the application context.
                Object systemService = this.owner.context.getSystemService("connectivity");
                return systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            case 1:
                Object telephonyService = this.owner.context.getApplicationContext().getSystemService("phone");
                return telephonyService instanceof TelephonyManager ? (TelephonyManager) telephonyService : null;
            // Any id other than 0 or 1 yields the Wi-Fi manager.
            default:
                Object wifiService = this.owner.context.getApplicationContext().getSystemService("wifi");
                return wifiService instanceof WifiManager ? (WifiManager) wifiService : null;
        }
    }
}
