// Stand-in for the CameraX Observable.
package K;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public interface s0_2 {
    ListenableFuture<?> c();

    void e(r0_2 observer);

    void f(Executor executor, r0_2 observer);
}
