/*
 * Reads two device identifiers, the telephony IMEI or device id and the wlan0 hardware address,
 * and reads each one only after its runtime permission check passes. The telephony service comes
 * from a Kotlin lazy holder backed by DeviceServiceProvider, so the system service lookup runs on
 * first use and is then reused. Both readers catch every Throwable and return null instead of
 * failing. To callers, null can therefore mean a missing permission, missing hardware or an error.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import C5.CommonDeviceInfoHelper;
import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public final class DeviceIdentifiers {
    public final CommonDeviceInfoHelper commonDeviceInfoHelper;
    public final Context context;
    /**
     * Filled by DeviceServiceProvider case 0; its value is null when the phone service is absent
     * or is not a TelephonyManager.
     */
    public final Lazy telephonyManagerLazy;

    public DeviceIdentifiers(Context context, CommonDeviceInfoHelper commonDeviceInfoHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(commonDeviceInfoHelper, "commonDeviceInfoHelper");
        this.context = context;
        this.commonDeviceInfoHelper = commonDeviceInfoHelper;
        this.telephonyManagerLazy = LazyKt.lazy(new DeviceServiceProvider(this, 0));
        // The Wi-Fi manager holder is created but not kept.
        LazyKt.lazy(new DeviceServiceProvider(this, 1));
    }

    public final String readImei() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // A result of 0 is PERMISSION_GRANTED; any other result returns null before the telephony
        // service is touched.
        if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != 0) {
            return null;
        }
        try {
            // From API 26 getImei is used; older releases fall back to getDeviceId on the same
            // manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TelephonyManager telephonyManager = (TelephonyManager) this.telephonyManagerLazy.getValue();
                if (telephonyManager != null) {
                    return telephonyManager.getImei();
                }
                return null;
            }
            TelephonyManager legacyTelephonyManager = (TelephonyManager) this.telephonyManagerLazy.getValue();
            if (legacyTelephonyManager != null) {
                return legacyTelephonyManager.getDeviceId();
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }

    public final String readWifiMacAddress() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") != 0) {
            return null;
        }
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            Intrinsics.checkNotNullExpressionValue(networkInterfaces, "getNetworkInterfaces(...)");
            // Finds the first interface named exactly wlan0, compared case-sensitively; candidate
            // ends up null when no interface matches.
            Iterator it = Collections.list(networkInterfaces).iterator();
            Object candidate;
            while (true) {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
                if (StringsKt.equals(((NetworkInterface) candidate).getName(), "wlan0", false)) {
                    break;
                }
            }
            NetworkInterface networkInterface = (NetworkInterface) candidate;
            if (networkInterface != null) {
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress != null) {
                    // Each byte becomes two uppercase hex digits plus a colon, with no separator
                    // and no limit, so bytes 0x0A and 0xFF give "0A:FF:"; an empty address gives
                    // an empty string, which is turned into null.
                    String joined = ArraysKt.joinToString(hardwareAddress, "", "", "", -1, "...", HexByteFormatter.INSTANCE);
                    if (joined != null) {
                        if (!(joined.length() > 0)) {
                            joined = null;
                        }
                        if (joined != null) {
                            // Drops the trailing colon, so "0A:FF:" becomes "0A:FF".
                            return StringsKt.dropLast(joined, 1);
                        }
                    }
                }
            }
        } catch (Throwable unused) {
        }
        return null;
    }
}
