/*
 * Supplies the lazy values for DeviceIdentifiers, and classId picks what invoke returns: the
 * telephony or Wi-Fi manager from the application context, or one of the owner's identifier reads.
 */
package app.device;

import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceServiceProvider extends Lambda implements Function0 {
    public final int classId;
    public final DeviceIdentifiers owner;

    public DeviceServiceProvider(DeviceIdentifiers deviceIdentifiers, int classId) {
        super(0);
        this.classId = classId;
        this.owner = deviceIdentifiers;
    }

    @Override // Function0
    public final Object invoke() {
        // Ids 0 and 1 yield null when the service object has another type; id 2 reads the IMEI,
        // and every other id reads the wlan0 address.
        switch (this.classId) {
            case 0:
                Object systemService = this.owner.context.getApplicationContext().getSystemService("phone");
                return systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
            case 1:
                Object wifiService = this.owner.context.getApplicationContext().getSystemService("wifi");
                return wifiService instanceof WifiManager ? (WifiManager) wifiService : null;
            case 2:
                return this.owner.readImei();
            default:
                return this.owner.readWifiMacAddress();
        }
    }
}
