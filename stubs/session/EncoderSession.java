// Stand-in for the CameraX VideoEncoderSession (status 4: configured).
package session;

import android.view.Surface;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import encoder.EncoderCore;
import java.util.concurrent.Executor;

public class EncoderSession {
    public Object encoder;
    public int status;
    public Surface surface;
    public Executor executor;
    public Object surfaceListener;
    public final SettableFuture<Object> readyFuture = SettableFuture.create();

    /**
     * Completes at once and marks the session configured, where the CameraX VideoEncoderSession
     * completes only once the encoder is created and its surface is ready.
     */
    public ListenableFuture<Object> configure(EncoderCore encoder, Surface surface) {
        this.encoder = encoder;
        this.surface = surface;
        status = 4;
        return Futures.immediateFuture(encoder);
    }

    public void release() { readyFuture.set(encoder); }
}
