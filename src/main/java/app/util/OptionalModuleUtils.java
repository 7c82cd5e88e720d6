/*
 * Implements several single-method interfaces in one class. Only a() depends on type: type 0
 * returns the d2_2.b flag, and every other type boxes the value read from R1_2.a. The other
 * members serve as a monotonic clock, a camcorder profile source, an install-failure logger and a
 * factory for a cleaner backed by its own daemon thread. The RecyclerView constructor sets type 7,
 * which a() handles through its default branch.
 */
package app.util;

import android.media.CamcorderProfile;
import android.os.SystemClock;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.b2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.d2_2;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Set;

public final class OptionalModuleUtils implements FlagSupplier, j.b_2, s2.a_2, W3.d_2, h3.d_2, y.e_2 {
    public static final OptionalModuleUtils defaultInstance = new OptionalModuleUtils(0);
    public static final OptionalModuleUtils alternateInstance = new OptionalModuleUtils(1);
    public final int type;

    public OptionalModuleUtils(int type) {
        this.type = type;
    }

    @Override
    public Object a() {
        switch (type) {
            case 0: {
                List list = FlagRegistry.a;
                c2_2 settings = (c2_2) b2.Y.X.X;
                return (Boolean) d2_2.b.get();
            }
            default: {
                com.google.android.gms.internal.measurement.Q1_2 client = (com.google.android.gms.internal.measurement.Q1_2) com.google.android.gms.internal.measurement.O1_2.Y.X.X;
                boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.R1_2.a.get();
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public long b() {
        // Counts from boot including deep sleep and does not change with the wall clock, so it
        // suits measuring intervals.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public CamcorderProfile c(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public boolean d(int cameraId, int quality) {
        // Lets callers check the same camera and quality pair before asking c for a profile.
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public void e0(Exception exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exception);
    }

    @Override
    public Object i(C5.b_2 context) {
        w4.a_2 cleaner = new w4.a_2();
        E2.w_2 cleanupAction = new E2.w_2(3);
        ReferenceQueue referenceQueue = cleaner.a;
        Set set = cleaner.b;
        // Registers the cleaner itself with cleanupAction, sharing the queue and set that the
        // cleanup thread reads, before that thread starts.
        set.add(new w4.j_2(cleaner, referenceQueue, set, cleanupAction));
        P3.M_2 cleanerRunnable = new P3.M_2(28, referenceQueue, set);
        Thread thread = new Thread(cleanerRunnable, "MlKitCleaner");
        // As a daemon the thread does not keep the process alive; each call to i starts another
        // such thread.
        thread.setDaemon(true);
        thread.start();

        return cleaner;
    }

    public OptionalModuleUtils(RecyclerView view) {
        // Type 7 matches no case in a(), so it takes the default branch.
        this.type = 7;
    }
}
