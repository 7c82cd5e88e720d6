// Stand-in for the Play services TaskExecutors.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);
}
