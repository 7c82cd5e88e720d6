// Stand-in for the camera HAL's capture session: each submitted request starts one frame, and the
// sequence completes, both reported through the given handler.
package session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;
import java.util.Collections;
import java.util.List;

public class HalCaptureSession extends CameraCaptureSession {
    private final CameraDevice device;
    private int sequence;
    private long frame;

    public HalCaptureSession(CameraDevice device) { this.device = device; }

    /**
     * Sends no onCaptureCompleted or onCaptureFailed, which a real session reports for every
     * frame.
     */
    private int submit(List<CaptureRequest> requests, CaptureCallback callback, Handler handler) {
        int id = ++sequence;
        for (CaptureRequest request : requests) {
            long number = frame++;
            handler.post(() -> callback.onCaptureStarted(this, request, SystemClock.elapsedRealtimeNanos(), number));
        }
        long last = frame - 1;
        handler.post(() -> callback.onCaptureSequenceCompleted(this, id, last));
        return id;
    }

    @Override public int capture(CaptureRequest r, CaptureCallback c, Handler h) { return submit(Collections.singletonList(r), c, h); }

    @Override public int captureBurst(List<CaptureRequest> r, CaptureCallback c, Handler h) { return submit(r, c, h); }

    /**
     * Captures once and ends the sequence, where a real repeating request runs until
     * stopRepeating, which is empty here.
     */
    @Override public int setRepeatingRequest(CaptureRequest r, CaptureCallback c, Handler h) { return submit(Collections.singletonList(r), c, h); }

    @Override public int setRepeatingBurst(List<CaptureRequest> r, CaptureCallback c, Handler h) { return submit(r, c, h); }

    @Override public CameraDevice getDevice() { return device; }

    @Override public void prepare(Surface surface) {}

    @Override public void prepare(int maxCount, Surface surface) {}

    @Override public void tearDown(Surface surface) {}

    @Override public void finalizeOutputConfigurations(List<OutputConfiguration> configs) {}

    @Override public void stopRepeating() {}

    @Override public void abortCaptures() {}

    @Override public boolean isReprocessable() { return false; }

    @Override public Surface getInputSurface() { return null; }

    @Override public void close() {}
}
