/*
 * Holds a context and its lazily resolved telephony manager, which SimCardSupplier reads through
 * the owner field.
 */
package app.device;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads SIM data. The telephony manager is looked up on first use and is null when absent.
 */
public final class SimInfoHelper {
    public final Context context;
    public final Lazy<TelephonyManager> telephonyManager;

    public SimInfoHelper(Context context) {
        this.context = context;
        this.telephonyManager = LazyKt.lazy(() -> {
            // "phone" is Context.TELEPHONY_SERVICE; a null or differently typed service gives null
            // rather than a cast failure.
            Object service = context.getApplicationContext().getSystemService("phone");
            return service instanceof TelephonyManager ? (TelephonyManager) service : null;
        });
    }
}
