// Stand-in for the CameraX Futures helpers (hands on to Guava).
package futures;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class FutureUtils {
    public static <V> ListenableFuture<V> nonCancellable(ListenableFuture<V> future) {
        return Futures.nonCancellationPropagating(future);
    }

    public static <V> void addCallback(ListenableFuture<V> future, ResultCallback callback, Executor executor) {
        Futures.addCallback(future, new FutureCallback<V>() {
            @Override public void onSuccess(V v) { callback.onSuccess(v); }
            @Override public void onFailure(Throwable t) { callback.onFailure(t); }
        }, executor);
    }
}
