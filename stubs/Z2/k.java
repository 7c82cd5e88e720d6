// Stand-in for CameraX CallbackToFutureAdapter.getFuture.
package Z2;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import java.util.function.Consumer;

public final class k {
    /**
     * A dropped, never-completed future stays pending here, whereas CameraX fails it once its
     * completer is garbage-collected.
     */
    public static ListenableFuture<Object> a(Consumer<SettableFuture<Object>> resolver) {
        SettableFuture<Object> future = SettableFuture.create();
        try {
            resolver.accept(future);
        } catch (RuntimeException e) {
            future.setException(e);
        }
        return future;
    }
}
