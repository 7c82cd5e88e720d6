// Stand-in for a measurement flag-holder singleton: holder, its memoized supplier, the flags client.
package com.google.android.gms.internal.measurement;

public final class b2 {
    public static final class Memo {
        public final Object X;

        Memo(Object value) {
            X = value;
        }
    }

    public static final b2 Y = new b2(new c2_2() {});
    public final Memo X;

    b2(Object client) {
        X = new Memo(client);
    }
}
