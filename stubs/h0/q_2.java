// Stand-in for the CameraX encoder InputBuffer: records the timestamp and whether it was submitted.
package h0;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class q_2 {
    public final AtomicBoolean f = new AtomicBoolean();
    public final ByteBuffer c;
    public long presentationTimeUs;
    public boolean submitted;

    public q_2(ByteBuffer buffer) { c = buffer; }

    public void b(long timeUs) { presentationTimeUs = timeUs; }

    public void c() { submitted = !f.getAndSet(true); }

    public void a() { f.set(true); }
}
