// Stand-in for the CameraX LiveDataObservable observer adapter.
package K;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class l0_2 implements Consumer<Object> {
    public final AtomicBoolean a = new AtomicBoolean(true);
    private final N.e_2 executor;
    private final r0_2 observer;

    public l0_2(N.e_2 executor, r0_2 observer) {
        this.executor = executor;
        this.observer = observer;
    }

    /**
     * Unlike CameraX, there is no result unwrapping or error callback here.
     */
    @Override public void accept(Object value) {
        executor.execute(() -> {
            if (a.get()) observer.a(value);
        });
    }
}
