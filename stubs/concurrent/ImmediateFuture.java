// Stand-in for Guava's immediate void future.
package concurrent;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ImmediateFuture {
    public static final ListenableFuture<Object> EMPTY = Futures.immediateFuture(null);

    private ImmediateFuture() {
    }
}
