// Stand-in for Guava's TrustedListenableFutureTask.
package concurrent;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class TrackedTask extends AbstractFuture<Object> implements Runnable {
    public AsyncTaskRunner runner;

    @Override
    public void run() {
        AsyncTaskRunner current = runner;
        if (current != null) {
            current.run();
        }
        runner = null;
    }

    @Override
    public boolean setFuture(ListenableFuture<?> future) {
        return super.setFuture(future);
    }

    @Override
    public boolean setException(Throwable t) {
        return super.setException(t);
    }

    /**
     * Unlike Guava, this does not interrupt a running task cancelled with interruption.
     */
    @Override
    protected void afterDone() {
        runner = null;
    }
}
