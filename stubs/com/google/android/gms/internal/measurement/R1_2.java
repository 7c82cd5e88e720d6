// Stand-in for a measurement flag definition, holding its configured value.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class R1_2 {
    public static final AtomicReference<Object> a = new AtomicReference<>(Boolean.FALSE);
}
