// Stand-in for Guava's Futures helpers.
package concurrent;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureOps {
    private FutureOps() {
    }

    public static <V> ListenableFuture<V> nonCancelling(ListenableFuture<V> future) {
        return Futures.nonCancellationPropagating(future);
    }
}
