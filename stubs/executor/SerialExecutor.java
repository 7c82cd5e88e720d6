// Stand-in for CameraX's main-thread Executor.
package executor;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {
}
