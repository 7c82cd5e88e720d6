/*
 * Builds the "connection" stamp describing the device's active network. After checking that the
 * core component is registered, it classifies the active network by its transport capabilities as
 * Wi-Fi, cellular, VPN, Ethernet, not connected or unknown. It then flattens that classification
 * into an insertion-ordered map. Cellular details come from the network info helper, and Wi-Fi
 * entries carry the router BSSID when it can be read. Permission denials and runtime failures
 * inside the inner try degrade to an UNKNOWN type, while a missing core component throws
 * MetrixException.
 */
package metrix.stamp;

import app.device.ConnectionType;
import app.device.ConnectionTypeBase;
import app.device.MobileConnection;
import app.device.NetworkInfoHelper;
import app.device.WifiConnection;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import core.CoreComponent;

import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.utils.NetworkInfoHelper_Provider;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.Logger;

import stampdata.DataProvider;

public final class ConnectionStampProvider extends DataProvider {
    public static final ConnectionStampProvider INSTANCE = new ConnectionStampProvider();
    public static final String NAME;

    static {
        NAME = "connection";
    }

    @Override
    public final String getName() {
        return NAME;
    }

    @Override
    public final Map collect() {
        String str;
        try {
            if (ComponentRegistry.getComponent(CoreComponent.class) == null) {
                throw new MetrixException("Error trying to retrieve core component in stamp data provider");
            }
            NetworkInfoHelper networkInfoHelper = NetworkInfoHelper_Provider.INSTANCE.get();
            networkInfoHelper.getClass();
            // This default stays in place if ACCESS_NETWORK_STATE is denied, if the capabilities
            // match none of the checked transports, or if anything in the try block throws.
            ConnectionTypeBase connectionType = ConnectionType.UNKNOWN;
            Context context = networkInfoHelper.context;
            try {
                Intrinsics.checkNotNullParameter(context, "context");
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                    int i = Build.VERSION.SDK_INT;
                    Lazy lazy = networkInfoHelper.connectivityManagerLazy;
                    ConnectivityManager connectivityManager = (ConnectivityManager) lazy.getValue();
                    // A missing ConnectivityManager is treated like having no network and reports
                    // NOT_CONNECTED.
                    if (connectivityManager != null) {
                        ConnectivityManager connectivityManager2 = (ConnectivityManager) lazy.getValue();
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager2 != null ? connectivityManager2.getActiveNetwork() : null);
                        if (networkCapabilities != null) {
                            // Transports are tested in the order Wi-Fi (1), cellular (0), VPN (4),
                            // Ethernet (3), so a network reporting both Wi-Fi and VPN is
                            // classified as Wi-Fi.
                            if (networkCapabilities.hasTransport(1)) {
                                WifiInfo wifiInfo = null;
                                // Transport info exposes WifiInfo only from API 29; on lower
                                // levels wifiInfo stays null here.
                                if (i >= 29) {
                                    TransportInfo transportInfo = networkCapabilities.getTransportInfo();
                                    if (transportInfo instanceof WifiInfo) {
                                        wifiInfo = (WifiInfo) transportInfo;
                                    }
                                }
                                // From API 31 the BSSID is taken only from the transport info.
                                // Older levels ask WifiManager instead, which needs
                                // ACCESS_WIFI_STATE, and they yield a null BSSID when that
                                // permission is denied or no connection info exists.
                                if (i >= 31) {
                                    str = wifiInfo != null ? wifiInfo.getBSSID() : null;
                                } else {
                                    Intrinsics.checkNotNullParameter(context, "context");
                                    if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == 0) {
                                        WifiManager wifiManager = (WifiManager) networkInfoHelper.wifiManagerLazy.getValue();
                                        str = null;
                                        if (wifiManager != null) {
                                            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                                            if (connectionInfo != null) {
                                                str = connectionInfo.getBSSID();
                                            }
                                        }
                                    } else {
                                        str = null;
                                    }
                                }
                                connectionType = new WifiConnection(str);
                            } else if (networkCapabilities.hasTransport(0)) {
                                // The helper builds the cellular connection type; its result
                                // decides whether the mobile entries below are added.
                                connectionType = networkInfoHelper.collectNetworkInfo();
                            } else if (networkCapabilities.hasTransport(4)) {
                                connectionType = ConnectionType.VPN;
                            } else if (networkCapabilities.hasTransport(3)) {
                                connectionType = ConnectionType.ETHERNET;
                            }
                        } else {
                            // Null capabilities for the active network are reported as
                            // NOT_CONNECTED.
                            connectionType = ConnectionType.NOT_CONNECTED;
                        }
                    } else {
                        connectionType = ConnectionType.NOT_CONNECTED;
                    }
                }
            } catch (Exception e) {
                // Failures are logged and swallowed; because every branch assigns the type as its
                // last step, connectionType is still UNKNOWN here.
                Logger.shared.error("Utils", "Failed to get network type in NetworkInfoHelper", e);
            }
            String str2 = connectionType.typeName;
            // Sized for the single mandatory entry; the map grows when subtype entries are added,
            // and LinkedHashMap keeps connectionType first.
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(1));
            Pair[] pairs = {new Pair("connectionType", str2)};
            MapsKt.putAll(linkedHashMap, pairs);
            // Mobile connections add seven entries, and dataAvailability is always TRUE.
            if (connectionType instanceof MobileConnection) {
                MobileConnection mobileConnection = (MobileConnection) connectionType;
                linkedHashMap.put("networkType", mobileConnection.dataNetwork);
                linkedHashMap.put("dataAvailability", Boolean.TRUE);
                linkedHashMap.put("networkGeneration", mobileConnection.generation);
                linkedHashMap.put("mnc", mobileConnection.mnc);
                linkedHashMap.put("mcc", mobileConnection.mcc);
                linkedHashMap.put("gsmCid", mobileConnection.cellId);
                linkedHashMap.put("gsmLac", mobileConnection.locationAreaCode);
            } else if (connectionType instanceof WifiConnection) {
                // Wi-Fi adds the BSSID, which is null when it could not be read; other types add
                // nothing beyond connectionType.
                linkedHashMap.put("wifiRouterBSSId", ((WifiConnection) connectionType).bssid);
            }
            return linkedHashMap;
        } catch (Throwable th) {
            throw th;
        }
    }
}
