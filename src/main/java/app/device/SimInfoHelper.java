package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads SIM data. The telephony manager is looked up on first use and is null when absent.
 */
public final class SimInfoHelper {
    public final Context context;
    public final G5.j_2<TelephonyManager> telephonyManager;

    public SimInfoHelper(Context context) {
        this.context = context;
        this.telephonyManager = new G5.j_2<>(() -> {
            Object service = context.getApplicationContext().getSystemService("phone");
            return service instanceof TelephonyManager ? service : null;
        });
    }
}
