// Stand-in for Guava's AsyncCallable.
package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncSupplier {
    ListenableFuture<?> call() throws Exception;
}
