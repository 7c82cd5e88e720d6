// Stand-in for a measurement flag-holder singleton.
package com.google.android.gms.internal.measurement;

public final class e2_2 {
    public static final b2 Y = new b2(new f2_2() {});
}
