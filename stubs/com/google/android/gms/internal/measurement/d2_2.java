// Stand-in for measurement flag definitions, holding configured values.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class d2_2 {
    public static final AtomicReference<Object> a = new AtomicReference<>(Boolean.FALSE);
    public static final AtomicReference<Object> b = new AtomicReference<>(Boolean.FALSE);
}
