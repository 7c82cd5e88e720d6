// Stand-in for Guava's SettableFuture.
package concurrent;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class PlaceholderFuture extends AbstractFuture<Object> {
    @Override
    public boolean setFuture(ListenableFuture<?> future) {
        return super.setFuture(future);
    }
}
