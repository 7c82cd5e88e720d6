// Stand-in for CameraX CameraXExecutors.
package util;

import android.os.Handler;
import android.os.Looper;

import executor.SerialExecutor;

import java.util.concurrent.RejectedExecutionException;

public final class ExecutorProvider {
    public static SerialExecutor defaultExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return command -> {
            if (!handler.post(command)) throw new RejectedExecutionException("Main looper is quitting");
        };
    }
}
