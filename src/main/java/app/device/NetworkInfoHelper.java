/*
 * Reads the current mobile data connection into a MobileConnection: network type and generation,
 * operator codes and GSM cell ids. NetworkServiceProvider kinds 0, 1 and 2 build the three
 * managers, and only the telephony one is read here. A missing telephony manager makes every field
 * fall back to UNKNOWN or null.
 */
package app.device;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

/**
 * Network readers. Each manager is looked up on first use and is null when absent.
 */
public final class NetworkInfoHelper {
    // Names and generations of TelephonyManager's NETWORK_TYPE_* values, indexed by value.
    private static final String[] TYPE_NAMES = {"UNKNOWN", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO_0", "EVDO_A", "1xRTT",
            "HSDPA", "HSUPA", "HSPA", "IDEN", "EVDO_B", "LTE", "EHRPD", "HSPAP", "GSM", "TD_SCDMA", "IWLAN", "LTE_CA", "NR"};
    /**
     * One generation digit per TYPE_NAMES entry, so both have the same length; index 0 is never
     * read because type 0 maps to "unknown".
     */
    private static final String GENERATIONS = "?22323323332343323445";

    public final Context context;
    public final Lazy connectivityManagerLazy;
    public final Lazy telephonyManagerLazy;
    public final Lazy wifiManagerLazy;

    public NetworkInfoHelper(Context context) {
        this.context = context;
        this.connectivityManagerLazy = LazyKt.lazy(new NetworkServiceProvider(this, 0));
        this.telephonyManagerLazy = LazyKt.lazy(new NetworkServiceProvider(this, 1));
        this.wifiManagerLazy = LazyKt.lazy(new NetworkServiceProvider(this, 2));
    }

    /**
     * MCC and MNC come from the operator code ("43211" gives 432 and 11), cell id and area code
     * from a GSM cell location when one can be read.
     */
    public ConnectionTypeBase collectNetworkInfo() {
        TelephonyManager telephonyManager = (TelephonyManager) telephonyManagerLazy.getValue();
        // Without a telephony manager the type is 0, which reads as UNKNOWN.
        int type = telephonyManager == null ? 0 : telephonyManager.getDataNetworkType();
        // Values outside the table, such as a type number of 21 or above, are treated as UNKNOWN
        // instead of indexing past the arrays.
        if (type < 0 || type >= TYPE_NAMES.length) {
            type = 0;
        }
        // Type 13 (LTE) reads the digit '4', giving "4G"; type 20 (NR) gives "5G".
        String generation = type == 0 ? "unknown" : GENERATIONS.charAt(type) + "G";
        String operator = telephonyManager == null ? null : telephonyManager.getNetworkOperator();
        Integer mcc = null;
        Integer mnc = null;
        // Parsing needs more than three digits: "432" alone leaves both codes null, and any
        // non-digit character skips parsing. Integer.valueOf drops leading zeros, so "43201" gives
        // MNC 1.
        if (operator != null && operator.length() > 3 && operator.matches("\\d+")) {
            mcc = Integer.valueOf(operator.substring(0, 3));
            mnc = Integer.valueOf(operator.substring(3));
        }
        Integer cellId = null;
        Integer areaCode = null;
        try {
            // The read sits inside the try because it can throw SecurityException without location
            // permission; cell id and area code then stay null, as they do for non-GSM locations.
            CellLocation location = telephonyManager == null ? null : telephonyManager.getCellLocation();
            if (location instanceof GsmCellLocation) {
                cellId = ((GsmCellLocation) location).getCid();
                areaCode = ((GsmCellLocation) location).getLac();
            }
        } catch (SecurityException unused) {
        }
        // The constructor gets mnc before mcc.
        return new MobileConnection(TYPE_NAMES[type], generation, mnc, mcc, cellId, areaCode);
    }
}
