// Stand-in for the CameraX EncoderImpl: a media encoder that records what it was told (0 configured,
// 1 started, 2 paused, 3 released).
package encoder;

import android.media.MediaFormat;

public class EncoderCore implements MediaEncoder {
    public final Object info;
    public final MediaFormat format;
    public int state;

    public EncoderCore(EncoderCaps info, MediaFormat format) {
        this.info = info;
        this.format = format;
    }

    public void start() { move(1); }

    public void pause() { move(2); }

    public void release() { state = 3; }

    private void move(int to) {
        if (state == 3) throw new IllegalStateException("Encoder is released");
        state = to;
    }
}
