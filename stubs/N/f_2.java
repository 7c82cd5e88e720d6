// Stand-in for the datatransport SafeLoggingExecutor.
package N;

import android.util.Log;

import java.util.concurrent.Executor;

public final class f_2 implements Executor {
    private final Executor delegate;

    public f_2(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable r) {
        delegate.execute(() -> {
            try {
                r.run();
            } catch (Exception e) {
                Log.e("Executor", "Background execution failure.", e);
            }
        });
    }
}
