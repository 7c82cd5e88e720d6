// Stand-in for the caller's callback Executor.
package executor;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
