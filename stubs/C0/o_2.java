// Stand-in for AndroidX RequestExecutor.HandlerExecutor.
package C0;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class o_2 implements Executor {
    private final Handler handler;

    /**
     * Unlike AndroidX's HandlerExecutor, which rejects a null handler at construction, this stub
     * stores whatever it is given.
     */
    public o_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
