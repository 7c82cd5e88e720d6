// Stand-in for Guava's direct executor.
package concurrent;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

public final class DirectRunner {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();

    private DirectRunner() {
    }
}
