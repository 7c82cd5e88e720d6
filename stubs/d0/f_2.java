// Stand-in for the CameraX AudioStream: a microphone fed with given PCM bytes. Reads fill the buffer
// from its position without moving it; a is the started flag, a() stops.
package d0;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class f_2 {
    public final AtomicBoolean a = new AtomicBoolean();
    private final ByteBuffer data;

    public f_2(byte[] pcm) { data = ByteBuffer.wrap(pcm); }

    public void c() throws e_2 {
        if (!data.hasRemaining()) throw new e_2("No audio data to start from");
        a.set(true);
    }

    public void a() { a.set(false); }

    public Packet read(ByteBuffer buffer) {
        int n = a.get() ? Math.min(buffer.remaining(), data.remaining()) : 0;
        for (int k = 0; k < n; k++) buffer.put(buffer.position() + k, data.get());
        return new Packet(n, System.nanoTime());
    }

    public static final class Packet {
        public final int a;
        public final long b;

        public Packet(int size, long timestampNs) {
            a = size;
            b = timestampNs;
        }
    }

    /** The silent stream used while the microphone cannot start. */
    public static final class Silent extends f_2 {
        public Silent() { super(new byte[0]); }

        @Override public void c() { a.set(true); }

        @Override public Packet read(ByteBuffer buffer) {
            int n = buffer.remaining();
            for (int k = 0; k < n; k++) buffer.put(buffer.position() + k, (byte) 0);
            return new Packet(n, System.nanoTime());
        }
    }
}
