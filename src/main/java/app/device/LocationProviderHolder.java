/*
 * Holds a context and a lazy LocationManager that ServiceFactory case 0 resolves from that context
 * on first access; the cast in that branch requires this holder as its owner.
 */
package app.device;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocationProviderHolder {
    public final Context context;
    public final Lazy locationManagerLazy;

    public LocationProviderHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.locationManagerLazy = LazyKt.lazy(new ServiceFactory(0, this));
    }
}
