// Stand-in for a CameraX executor wrapper.
package N;

import java.util.concurrent.Executor;

public class e_2 implements Executor {
    private final Executor delegate;

    public e_2(Executor delegate) { this.delegate = delegate; }

    @Override public void execute(Runnable command) { delegate.execute(command); }
}
