// Stand-in for one video-encoder setup of the Recorder: start() makes a session and an encoder and
// hands the result to the setup callback (a retry calls start() again).
package recording;

import android.media.MediaFormat;
import android.view.Surface;
import app.dispatch.MultiHandler;
import encoder.EncoderCaps;
import encoder.EncoderCore;
import futures.FutureUtils;
import java.util.concurrent.ScheduledFuture;
import session.EncoderSession;

public class EncoderSetup {
    public final VideoRecorder recorder;
    public final EncoderCaps caps;
    public final MediaFormat format;
    public final int maxAttempts;
    public int attempts;
    public Surface surface;
    public ScheduledFuture<?> retryFuture;

    public EncoderSetup(VideoRecorder recorder, EncoderCaps caps, MediaFormat format, int maxAttempts) {
        this.recorder = recorder;
        this.caps = caps;
        this.format = format;
        this.maxAttempts = maxAttempts;
    }

    public void start() {
        EncoderSession session = new EncoderSession();
        recorder.encoderSession = session;
        FutureUtils.addCallback(session.configure(new EncoderCore(caps, format), surface),
                new MultiHandler(20, session, this), recorder.sequentialExecutor);
    }
}
