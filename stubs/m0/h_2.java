// Stand-in for CallbackToFutureAdapter.Completer.
package m0;

import com.google.common.util.concurrent.SettableFuture;

public final class h_2 {
    public final SettableFuture<Object> future = SettableFuture.create();

    /** Completes the future once; later calls return false. */
    public boolean b(Object result) {
        return future.set(result);
    }
}
