// Stand-in for the CameraX AudioSource: the state its buffer callback reads, and the request for the
// next buffer.
package d0;

import app.dispatch.DispatchHandler;
import futures.FutureUtils;
import java.util.concurrent.Executor;

public class c_2 {
    public boolean i;
    public h0.u_2 l;
    public boolean o;
    public final f_2.Silent e = new f_2.Silent();
    public final f_2 d;
    public long f = 3_000_000_000L;
    public long p;
    public boolean r;
    public byte[] s;
    public Executor j;
    public long u;
    public Callback k_2;
    public int v = 2;
    public double t;
    private final Executor executor;

    public c_2(f_2 stream, Executor executor) {
        d = stream;
        this.executor = executor;
    }

    /** Asks the current buffer provider for the next buffer while sending. */
    public void c() {
        if (i && l != null) FutureUtils.addCallback(l.acquire(), new DispatchHandler(2, l, this), executor);
    }

    public interface Callback {
        void onAmplitude(double level);

        void onError(Throwable t);
    }
}
