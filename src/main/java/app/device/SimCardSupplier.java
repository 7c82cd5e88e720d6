/*
 * Lazily reads one SIM value through the owner's shared telephony manager, after a permission
 * check.
 */
package app.device;

import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind 1 yields the IMSI, 2 the default subscription id; null without READ_PHONE_STATE or on any
 * throwable.
 */
public final class SimCardSupplier extends Lambda implements Function0 {
    public final SimInfoHelper owner;
    public final int kind;

    public SimCardSupplier(SimInfoHelper owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override // Function0
    public Object invoke() {
        // 0 is PackageManager.PERMISSION_GRANTED; the check runs on every invoke, so a permission
        // granted later takes effect on the next call.
        if (owner.context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != 0) {
            return null;
        }
        try {
            TelephonyManager telephonyManager = owner.telephonyManager.getValue();
            if (telephonyManager == null) {
                return null;
            }
            // Kind 1 yields a String and any other kind a boxed int, so callers must cast
            // according to kind.
            return kind == 1 ? telephonyManager.getSubscriberId() : SubscriptionManager.getDefaultSubscriptionId();
        } catch (Throwable unused) {
            return null;
        }
    }
}
