// Stand-in for the CameraX Recorder: its state and the steps that the encoder callbacks drive.
package recording;

import android.view.Surface;
import androidx.lifecycle.B_2;
import encoder.EncoderCore;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import session.EncoderSession;

public class VideoRecorder {
    public static long retryDelayMs = 1000L;
    public final Object lock = new Object();
    public final Executor sequentialExecutor;
    public final B_2 bitrateRangeState = new B_2();
    public RecorderState state = RecorderState.CONFIGURING;
    public Object encoderSession;
    public EncoderCore videoEncoder;
    public Future<?> encoderReleaseFuture;
    public EncoderSession releasedSession;
    public Surface latestSurface;
    public int audioState;
    public RecordingRecord queuedRecording;
    public RecordingRecord pendingRecording;
    public RecordingRecord activeRecording;
    public boolean waitingForSurface;
    public boolean pendingUpdate;
    public long durationNs;
    public long bytes;

    public VideoRecorder(Executor sequentialExecutor) { this.sequentialExecutor = sequentialExecutor; }

    public static void releaseEncoder(EncoderCore encoder) { encoder.release(); }

    public void setState(RecorderState state) { this.state = state; }

    public void setStreamId(int id) {}

    public void applySurface(Surface surface) {}

    public void onPendingCleared() { setState(RecorderState.IDLING); }

    public RecordingRecord activatePending(RecorderState pending) {
        activeRecording = pendingRecording;
        pendingRecording = null;
        setState(pending == RecorderState.PENDING_PAUSED ? RecorderState.PAUSED : RecorderState.RECORDING);
        return activeRecording;
    }

    public void prepareRecording(RecordingRecord record, boolean resume) {
        activeRecording = record;
        waitingForSurface = false;
    }

    /**
     * Stats here are a two-element long array of duration and bytes, where CameraX builds a
     * RecordingStats object.
     */
    public Object currentStats() { return new long[] {durationNs, bytes}; }

    public void beginRecording(RecordingRecord record, boolean paused) {
        videoEncoder.start();
        if (paused) videoEncoder.pause();
        record.dispatchEvent(new StatusEvent(record.options, currentStats()), true);
    }

    public void finishRecording(RecordingRecord record, int error) {
        record.error = error;
        if (activeRecording == record) activeRecording = null;
        record.dispatchEvent(new StatusEvent(record.options, currentStats()), false);
    }

    /** Resets after the encoder was released; the active recording ends (error 4) unless it is kept. */
    public void notifyEncoderReleased(boolean keepRecording) {
        RecordingRecord ended;
        synchronized (lock) {
            ended = keepRecording ? null : activeRecording;
            videoEncoder = null;
            encoderSession = null;
            setState(RecorderState.CONFIGURING);
        }
        if (ended != null) finishRecording(ended, 4);
    }
}
