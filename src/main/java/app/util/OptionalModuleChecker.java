/*
 * Implements several single-method interfaces in one class. The type field changes behavior only
 * in a(): type 0 returns the Boolean from d2_2.a, any other type boxes the value from g2_2.a into
 * a new Boolean. The other members ignore type and act as a wall clock, a preference summary
 * provider, a feature-check failure logger, and factories for N.f_2 and w4.b_2. Two shared
 * instances cover types 0 and 1.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.gms.internal.measurement.b2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.g2_2;

import java.util.List;
import java.util.concurrent.Executors;

public final class OptionalModuleChecker implements FlagSupplier, f1.a_2, l2.b_2, s2.a_2, W3.d_2, h3.d_2 {
    public static OptionalModuleChecker featureCheckInstance;
    public static OptionalModuleChecker installCheckInstance;
    /**
     * Shared instances; type 0 selects the d2_2.a flag in a(), and type 1 selects g2_2.a.
     */
    public static final OptionalModuleChecker defaultInstance = new OptionalModuleChecker(0);
    public static final OptionalModuleChecker alternateInstance = new OptionalModuleChecker(1);
    public final int type;

    public OptionalModuleChecker(int type) {
        this.type = type;
    }

    @Override
    public Object a() {
        switch (type) {
            case 0: {
                List list = FlagRegistry.a;
                c2_2 settings = (c2_2) b2.Y.X.X;
                return (Boolean) d2_2.a.get();
            }
            default: {
                f2_2 client = (f2_2) e2_2.Y.X.X;
                // Unboxing here throws NullPointerException if g2_2.a.get() returns null.
                boolean booleanValue = (Boolean) g2_2.a.get();
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public long b() {
        // Wall-clock time can jump when the device clock changes, unlike the elapsedRealtime used
        // by OptionalModuleUtils.b.
        return System.currentTimeMillis();
    }

    @Override
    public CharSequence c(Preference pref) {
        // A Preference of any other class fails this cast with ClassCastException.
        EditTextPreference editText = (EditTextPreference) pref;
        // An empty or unset text shows string 2131820737 from editText.X; otherwise the text.
        return TextUtils.isEmpty(editText.getText()) ? editText.X.getString(2131820737) : editText.getText();
    }

    @Override
    public void e0(Exception error) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", error);
    }

    @Override
    public Object get() {
        // Each call creates a new single-thread executor, so callers receive separate threads
        // rather than a shared one.
        return new N.f_2(Executors.newSingleThreadExecutor());
    }

    @Override
    public Object i(C5.b_2 context) {
        Object obj = w4.b_2.Y;
        w4.a_2 cleaner = (w4.a_2) context.a(w4.a_2 .class);
        // A new w4.b_2 built with 0 is returned on every call, independent of context.
        w4.b_2 obj_ = new w4.b_2(0);

        return obj_;
    }
}
