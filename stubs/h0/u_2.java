// Stand-in for the CameraX encoder BufferProvider.
package h0;

import com.google.common.util.concurrent.ListenableFuture;

public interface u_2 {
    ListenableFuture<q_2> acquire();
}
